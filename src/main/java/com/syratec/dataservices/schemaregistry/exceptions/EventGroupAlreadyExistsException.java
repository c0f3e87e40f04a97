package com.syratec.dataservices.schemaregistry.exceptions;

import com.syratec.dataservices.tools.http.exceptions.DetailedException;
import com.syratec.dataservices.tools.http.exceptions.client.BadRequestException;
import com.syratec.dataservices.tools.http.exceptions.responses.HttpErrorDetail;

import java.util.Collections;
import java.util.List;

import lombok.Generated;

@Generated
public class EventGroupAlreadyExistsException extends BadRequestException implements DetailedException {
    public EventGroupAlreadyExistsException(String eventGroup) {
        super(String.format(ExceptionMessage.EVENT_GROUP_ALREADY_EXISTS, eventGroup));
    }

    @Override
    public List<HttpErrorDetail> getDetails() {
        return Collections.singletonList(
                new HttpErrorDetail(
                        "SCMRGSTR-40001",
                        getMessage(),
                        ""
                )
        );
    }
}
