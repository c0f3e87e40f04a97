/*
 * Compatibility levels for the validator factories; NONE yields no validator.
 */
package com.syratec.dataservices.schemaregistry.configuration.constants;

public enum CompatibilityLevel {
    NONE,
    BACKWARD,
    BACKWARD_TRANSITIVE,
    FORWARD,
    FORWARD_TRANSITIVE,
    FULL,
    FULL_TRANSITIVE
}
