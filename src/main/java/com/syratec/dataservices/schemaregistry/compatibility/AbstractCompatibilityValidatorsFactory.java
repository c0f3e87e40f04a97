package com.syratec.dataservices.schemaregistry.compatibility;

import com.syratec.dataservices.schemaregistry.configuration.constants.CompatibilityLevel;

import java.util.Comparator;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

/**
 * Base of the validator factories of each schema type, T being the parsed schema.
 */
public abstract class AbstractCompatibilityValidatorsFactory<T> {

    /**
     * Returns the validator for the level, or empty when the level checks nothing.
     */
    public Optional<CompatibilityValidator> getValidator(CompatibilityLevel compatibilityLevel) {
        return makeValidator(compatibilityLevel);
    }

    protected abstract Optional<CompatibilityValidator> makeValidator(CompatibilityLevel compatibilityLevel);

    protected abstract T parseSchema(String schema);

    /**
     * The stored schemas, newest version first.
     */
    protected Stream<String> mapToStreamDescendingVersions(Map<Integer, String> schemaHistory) {
        return schemaHistory.entrySet().stream()
                .sorted(Map.Entry.comparingByKey(Comparator.reverseOrder()))
                .map(Map.Entry::getValue);
    }
}
