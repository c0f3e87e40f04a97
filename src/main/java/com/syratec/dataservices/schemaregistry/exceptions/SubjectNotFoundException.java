package com.syratec.dataservices.schemaregistry.exceptions;

import com.syratec.dataservices.tools.http.exceptions.DetailedException;
import com.syratec.dataservices.tools.http.exceptions.client.NotFoundException;
import com.syratec.dataservices.tools.http.exceptions.responses.HttpErrorDetail;

import java.util.Collections;
import java.util.List;

import lombok.Generated;

@Generated
public class SubjectNotFoundException extends NotFoundException implements DetailedException {
    public SubjectNotFoundException(String subject) {
        super(String.format(ExceptionMessage.SUBJECT_NOT_FOUND, subject));
    }

    @Override
    public List<HttpErrorDetail> getDetails() {
        return Collections.singletonList(
                new HttpErrorDetail(
                        "SCMRGSTR-40401",
                        getMessage(),
                        ""
                )
        );
    }
}
