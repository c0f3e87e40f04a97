package com.syratec.dataservices.schemaregistry.exceptions;

import com.syratec.dataservices.tools.http.exceptions.DetailedException;
import com.syratec.dataservices.tools.http.exceptions.client.NotFoundException;
import com.syratec.dataservices.tools.http.exceptions.responses.HttpErrorDetail;

import java.util.Collections;
import java.util.List;

import lombok.Generated;

@Generated
public class SchemaNotFoundException extends NotFoundException implements DetailedException {
    public SchemaNotFoundException(Number schemaId ) {
        super(String.format(ExceptionMessage.SCHEMA_NOT_FOUND, schemaId));
    }

    public SchemaNotFoundException(String schema ) {
        super(String.format(ExceptionMessage.SCHEMA_NOT_FOUND, schema));
    }

    @Override
    public List<HttpErrorDetail> getDetails() {
        return Collections.singletonList(
                new HttpErrorDetail(
                        "SCMRGSTR-40403",
                        getMessage(),
                        ""
                )
        );
    }
}
