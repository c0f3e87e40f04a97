package com.syratec.dataservices.schemaregistry.exceptions;

import com.syratec.dataservices.tools.http.exceptions.DetailedException;
import com.syratec.dataservices.tools.http.exceptions.client.ConflictException;
import com.syratec.dataservices.tools.http.exceptions.responses.HttpErrorDetail;

import java.util.Collections;
import java.util.List;

import lombok.Generated;

@Generated
public class IncompatibleSchemaException extends ConflictException implements DetailedException {
    public IncompatibleSchemaException() {
        super(ExceptionMessage.INCOMPATIBLE_SCHEMA);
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
