package com.syratec.dataservices.schemaregistry.exceptions;

import com.syratec.dataservices.tools.http.exceptions.DetailedException;
import com.syratec.dataservices.tools.http.exceptions.client.UnprocessableEntityException;
import com.syratec.dataservices.tools.http.exceptions.responses.HttpErrorDetail;

import java.util.Collections;
import java.util.List;

import lombok.Generated;

@Generated
public class NoValidatorFound extends UnprocessableEntityException implements DetailedException {
    public NoValidatorFound(String type) {
        super(String.format(ExceptionMessage.NO_VALIDATOR_FOR_SCHEMA_TYPE, type));
    }

    @Override
    public List<HttpErrorDetail> getDetails() {
        return Collections.singletonList(
                new HttpErrorDetail(
                        "SCMRGSTR-42201",
                        getMessage(),
                        ""
                )
        );
    }
}
