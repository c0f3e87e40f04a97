package com.syratec.dataservices.schemaregistry.exceptions;

import com.syratec.dataservices.tools.http.exceptions.DetailedException;
import com.syratec.dataservices.tools.http.exceptions.client.NotFoundException;
import com.syratec.dataservices.tools.http.exceptions.responses.HttpErrorDetail;

import java.util.Collections;
import java.util.List;

import lombok.Generated;

@Generated
public class EventGroupNotFoundException extends NotFoundException implements DetailedException {
    public EventGroupNotFoundException(String eventGroup) {
        super(String.format(ExceptionMessage.EVENT_GROUP_NOT_FOUND, eventGroup));
    }

    @Override
    public List<HttpErrorDetail> getDetails() {
        return Collections.singletonList(
                new HttpErrorDetail(
                        "SCMRGSTR-40404",
                        getMessage(),
                        ""
                )
        );
    }
}
