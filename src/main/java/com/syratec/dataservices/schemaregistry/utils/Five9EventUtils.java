/*
 * Checks whether an Avro schema request has the expected event layout and, if so, returns the
 * schema's name. Each check throws on the first missing piece, and one catch logs the error and
 * returns null, the same result a non-Avro request gets.
 */
package com.syratec.dataservices.schemaregistry.utils;

import com.syratec.dataservices.schemaregistry.api.model.SchemaRequest;
import com.syratec.dataservices.schemaregistry.configuration.constants.SchemaType;
import com.syratec.dataservices.schemaregistry.exceptions.ExceptionMessage;
import com.syratec.events.avro.InvalidFive9EventException;

import lombok.extern.slf4j.Slf4j;

import org.apache.avro.Schema;

/**
 * Utility class for working with Five9 events.
 */
@Slf4j
public final class Five9EventUtils {

    private Five9EventUtils() {
    }

    /**
     * Returns the schema name if the request is a valid Five9 event, otherwise returns null.
     */
    public static String getEventGroupOfValidFive9Event(SchemaRequest schemaRequest) {
        try {
            // Non-Avro requests return null here without being logged.
            if (!SchemaType.AVRO.equals(schemaRequest.getType())) {
                return null;
            }
            Schema schema = new Schema.Parser().parse(schemaRequest.getSchema());
            if (schema == null) {
                throw new InvalidFive9EventException("Cannot parse schema properly");
            }
            // A missing header field makes getField return null, so the chained call throws and
            // ends in the catch.
            Schema headerSchema = schema.getField("header").schema();
            if (headerSchema == null) {
                throw missingFieldException("header");
            }
            if (headerSchema.getField("event_id") == null) {
                throw missingFieldException("header", "event_id");
            }
            if (headerSchema.getField("event_timestamp") == null) {
                throw missingFieldException("header", "event_timestamp");
            }
            if (headerSchema.getField("event_name") == null) {
                throw missingFieldException("header", "event_name");
            }
            if (headerSchema.getField("tenant_info") == null) {
                throw missingFieldException("header", "tenant_info");
            }
            // tenant_info must be a union: one non-nullable branch is taken and must contain
            // domain_id, and a non-union type throws when its branches are read.
            if (headerSchema.getField("tenant_info").schema().getTypes().stream()
                    .filter(tenantSchema -> !tenantSchema.isNullable()).findAny()
                    .map(tenantSchema -> tenantSchema.getField("domain_id")).orElse(null) == null) {
                throw missingFieldException("header", "tenant_info", "domain_id");
            }
            Schema.Field event = schema.getField("event");
            if (event == null) {
                throw missingFieldException("header", "event");
            }
            // Both a record and a union are accepted for the event field.
            if (!Schema.Type.RECORD.equals(event.schema().getType()) && !Schema.Type.UNION.equals(event.schema().getType())) {
                throw new InvalidFive9EventException("header.event is not a record");
            }
            // The top-level record name is returned, not any field value.
            return schema.getName();
        } catch (Exception e) {
            log.error("Invalid Five9Event, cause: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Dot-joins the path into the message template, e.g. ("header", "tenant_info", "domain_id")
     * gives "header.tenant_info.domain_id".
     */
    static InvalidFive9EventException missingFieldException(String... fieldPath) {
        return new InvalidFive9EventException(String.format(ExceptionMessage.MALFORMED_SCHEMA_MISSING_FIELD, String.join(".", fieldPath)));
    }
}
