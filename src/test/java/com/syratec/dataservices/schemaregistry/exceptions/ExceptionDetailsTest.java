/*
 * Checks that each registry exception is the expected HTTP client exception type and carries
 * exactly one detail. The detail's code and message must match the expected values, and the
 * exception's own message must equal the detail message. The arguments given to each constructor
 * appear verbatim in the message, as LATEST does in Invalid compatibility level: LATEST.
 */
package com.syratec.dataservices.schemaregistry.exceptions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.syratec.dataservices.tools.http.exceptions.DetailedException;
import com.syratec.dataservices.tools.http.exceptions.client.BadRequestException;
import com.syratec.dataservices.tools.http.exceptions.client.ConflictException;
import com.syratec.dataservices.tools.http.exceptions.client.NotFoundException;
import com.syratec.dataservices.tools.http.exceptions.client.UnprocessableEntityException;

import org.junit.jupiter.api.Test;

class ExceptionDetailsTest {

    /**
     * The cast needs every exception under test to implement DetailedException; otherwise the test
     * fails with a ClassCastException.
     */
    private static void assertDetail(RuntimeException e, Class<?> kind, String code, String message) {
        assertInstanceOf(kind, e);
        var details = ((DetailedException) e).getDetails();
        assertEquals(1, details.size());
        assertEquals(code, details.get(0).getCode());
        assertEquals(message, details.get(0).getMessage());
        assertEquals(message, e.getMessage());
    }

    @Test
    void eachExceptionCarriesItsMessageAndCode() {
        assertDetail(new EventGroupAlreadyExistsException("orders"), BadRequestException.class,
                "SCMRGSTR-40001", "Event group orders already exists");
        assertDetail(new EventGroupNotFoundException("orders"), NotFoundException.class,
                "SCMRGSTR-40404", "Event group orders not found");
        // IncompatibleSchemaException, InvalidSchemaException and NoValidatorFound share code
        // SCMRGSTR-42201, so the message is what tells them apart.
        assertDetail(new IncompatibleSchemaException(), ConflictException.class,
                "SCMRGSTR-42201", "Schema is incompatible");
        assertDetail(new InvalidCompatibilityLevelException("LATEST"), UnprocessableEntityException.class,
                "SCMRGSTR-42203", "Invalid compatibility level: LATEST");
        assertDetail(new InvalidSchemaException(), UnprocessableEntityException.class,
                "SCMRGSTR-42201", "Schema is invalid");
        assertDetail(new NoValidatorFound("XML"), UnprocessableEntityException.class,
                "SCMRGSTR-42201", "Schema of type XML cannot be validated");
        assertDetail(new ReferenceNotFoundException("users", "{}"), NotFoundException.class,
                "SCMRGSTR-42202", "Subject users does not have version with schema {}");
        // SchemaNotFoundException takes either a numeric id or schema text, and both forms get the
        // same code.
        assertDetail(new SchemaNotFoundException(7), NotFoundException.class,
                "SCMRGSTR-40403", "Schema 7 not found");
        assertDetail(new SchemaNotFoundException("{}"), NotFoundException.class,
                "SCMRGSTR-40403", "Schema {} not found");
        assertDetail(new SubjectNotFoundException("users"), NotFoundException.class,
                "SCMRGSTR-40401", "Subject users not found");
        assertDetail(new VersionNotFoundException("users", "3"), NotFoundException.class,
                "SCMRGSTR-40402", "Subject users does not have schema with version 3");
    }
}
