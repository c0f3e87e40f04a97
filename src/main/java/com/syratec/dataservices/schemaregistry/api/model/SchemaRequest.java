/*
 * Immutable value pairing schema text with its type; Lombok generates constructor and getters.
 */
package com.syratec.dataservices.schemaregistry.api.model;

import com.syratec.dataservices.schemaregistry.configuration.constants.SchemaType;

import lombok.Value;

@Value
public class SchemaRequest {
    String schema;
    SchemaType type;
}
