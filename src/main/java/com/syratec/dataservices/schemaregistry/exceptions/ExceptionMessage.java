/*
 * Holds the String.format templates behind the registry's exception messages; any %s is filled
 * from the arguments that the exception's constructor receives.
 */
package com.syratec.dataservices.schemaregistry.exceptions;

public final class ExceptionMessage {
    /**
     * The constructor is private so this holder of constants is never instantiated.
     */
    private ExceptionMessage() { }

    public static final String INVALID_COMPATIBILITY_LEVEL = "Invalid compatibility level: %s";
    public static final String SUBJECT_NOT_FOUND = "Subject %s not found";
    public static final String EVENT_GROUP_NOT_FOUND = "Event group %s not found";
    public static final String EVENT_GROUP_ALREADY_EXISTS = "Event group %s already exists";
    public static final String NO_VALIDATOR_FOR_SCHEMA_TYPE = "Schema of type %s cannot be validated";
    public static final String FAILED_TO_GENERATE_SUBSCRIPTION_SCHEMA = "Failed to generate Subscription Request Schema";
    public static final String INCOMPATIBLE_SCHEMA = "Schema is incompatible";
    public static final String INVALID_SCHEMA = "Schema is invalid";
    public static final String SCHEMA_NOT_FOUND = "Schema %s not found";
    /**
     * Takes the subject first and then the schema, the same order as ReferenceNotFoundException's
     * arguments.
     */
    public static final String SCHEMA_NOT_REGISTERED = "Subject %s does not have version with schema %s";
    /**
     * Takes the subject first and then the version.
     */
    public static final String VERSION_NOT_FOUND = "Subject %s does not have schema with version %s";
    public static final String MALFORMED_SCHEMA_MISSING_FIELD = "Malformed schema, %s field is missing";
}
