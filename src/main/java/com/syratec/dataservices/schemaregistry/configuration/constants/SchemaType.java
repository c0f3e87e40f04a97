/*
 * Schema formats a request can carry; only AVRO passes the event check.
 */
package com.syratec.dataservices.schemaregistry.configuration.constants;

public enum SchemaType {
    AVRO,
    JSON
}
