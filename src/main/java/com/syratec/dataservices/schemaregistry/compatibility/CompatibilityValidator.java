package com.syratec.dataservices.schemaregistry.compatibility;

import java.util.Map;

/**
 * Checks a new schema against the stored history, version number to schema text. Returns true
 * when compatible, and throws the registry's exceptions otherwise.
 */
@FunctionalInterface
public interface CompatibilityValidator {
    boolean validate(String schema, Map<Integer, String> schemaHistory);
}
