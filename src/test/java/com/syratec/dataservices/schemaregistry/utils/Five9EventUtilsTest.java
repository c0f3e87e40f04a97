/*
 * Tests the event-group check on an Avro record whose header record holds event_id,
 * event_timestamp, event_name and tenant_info, followed by an event field. A well-formed event
 * yields the record's plain name as its group. Each variant that breaks one of these rules yields
 * null, and so does a JSON request or unparsable text; none of them throws.
 */
package com.syratec.dataservices.schemaregistry.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.syratec.dataservices.schemaregistry.api.model.SchemaRequest;
import com.syratec.dataservices.schemaregistry.configuration.constants.SchemaType;

import org.junit.jupiter.api.Test;

class Five9EventUtilsTest {
    /**
     * The tenant info is a union of null and a Tenant record with a domain_id string field.
     */
    private static final String TENANT = "[\"null\",{\"type\":\"record\",\"name\":\"Tenant\",\"fields\":[{\"name\":\"domain_id\",\"type\":\"string\"}]}]";
    private static final String EVENT = ",{\"name\":\"event\",\"type\":{\"type\":\"record\",\"name\":\"Body\",\"fields\":[]}}";

    /**
     * tenantInfo is inserted raw as the type of tenant_info, and event must be empty or begin with
     * a comma.
     */
    private static String event(String tenantInfo, String event) {
        return "{\"type\":\"record\",\"name\":\"OrderCreated\",\"namespace\":\"com.example\",\"fields\":["
                + "{\"name\":\"header\",\"type\":{\"type\":\"record\",\"name\":\"Header\",\"fields\":["
                + "{\"name\":\"event_id\",\"type\":\"string\"},{\"name\":\"event_timestamp\",\"type\":\"long\"},"
                + "{\"name\":\"event_name\",\"type\":\"string\"},{\"name\":\"tenant_info\",\"type\":" + tenantInfo + "}]}}"
                + event + "]}";
    }

    private static String eventGroup(String schema, SchemaType type) {
        return Five9EventUtils.getEventGroupOfValidFive9Event(new SchemaRequest(schema, type));
    }

    @Test
    void validEventGivesTheRecordName() {
        // The group is OrderCreated without the com.example namespace.
        assertEquals("OrderCreated", eventGroup(event(TENANT, EVENT), SchemaType.AVRO));
    }

    @Test
    void anythingElseGivesNull() {
        assertNull(eventGroup(event(TENANT, EVENT), SchemaType.JSON));
        assertNull(eventGroup(event(TENANT, ""), SchemaType.AVRO));
        // An event field of plain string type fails, because the check wants a record there.
        assertNull(eventGroup(event(TENANT, ",{\"name\":\"event\",\"type\":\"string\"}"), SchemaType.AVRO));
        assertNull(eventGroup(event(TENANT.replace("domain_id", "site_id"), EVENT), SchemaType.AVRO));
        assertNull(eventGroup(event("\"string\"", EVENT), SchemaType.AVRO));
        assertNull(eventGroup(event(TENANT, EVENT).replace("event_name", "name"), SchemaType.AVRO));
        assertNull(eventGroup("{", SchemaType.AVRO));
    }
}
