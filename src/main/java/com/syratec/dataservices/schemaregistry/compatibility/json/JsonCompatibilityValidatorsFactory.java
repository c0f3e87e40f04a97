/*
 * Builds JSON schema validators in which compatibility means having the same id. A validator
 * parses the candidate with Jackson and requires a non-empty id. It then parses the stored
 * versions in the inherited descending order and throws IncompatibleSchemaException at the first
 * one whose id differs. Transitive levels check every version; the rest check only the first.
 */
package com.syratec.dataservices.schemaregistry.compatibility.json;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.jsonSchema.JsonSchema;
import com.syratec.dataservices.schemaregistry.compatibility.AbstractCompatibilityValidatorsFactory;
import com.syratec.dataservices.schemaregistry.compatibility.CompatibilityValidator;
import com.syratec.dataservices.schemaregistry.configuration.constants.CompatibilityLevel;
import com.syratec.dataservices.schemaregistry.exceptions.IncompatibleSchemaException;
import com.syratec.dataservices.schemaregistry.exceptions.InvalidSchemaException;

import java.io.IOException;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class JsonCompatibilityValidatorsFactory extends AbstractCompatibilityValidatorsFactory<JsonSchema> {

    @Override
    protected Optional<CompatibilityValidator> makeValidator(CompatibilityLevel level) {
        return switch (level) {
            case FORWARD_TRANSITIVE, BACKWARD_TRANSITIVE, FULL_TRANSITIVE -> Optional.of(jsonValidator(false));
            case FORWARD, BACKWARD, FULL -> Optional.of(jsonValidator(true));
            default -> Optional.empty();
        };
    }

    @Override
    protected JsonSchema parseSchema(String schema) {
        try {
            return new ObjectMapper().readValue(schema, JsonSchema.class);
        } catch (IOException e) {
            log.error(e.getMessage(), e);
            throw new InvalidSchemaException();
        }
    }

    private CompatibilityValidator jsonValidator(boolean latest) {
        return (schema, schemaHistory) -> {
            var newSchema = parseSchema(schema);

            // This is checked before the history, so a schema without an id is rejected even when
            // no versions are stored yet.
            if (newSchema.getId() == null || "".equals(newSchema.getId())) {
                log.error("JSON schema does not have \"id\" field");
                throw new InvalidSchemaException();
            }

            // For the latest-only case, the limit of 1 keeps only the head of the descending
            // stream. An empty history skips the loop entirely, and the schema passes.
            mapToStreamDescendingVersions(schemaHistory)
                    .limit(latest ? 1 : Long.MAX_VALUE)
                    .map(this::parseSchema)
                    .forEach(existingSchema -> {
                        // A stored schema with a null id also counts as a mismatch here, because
                        // equals on the new non-empty id returns false.
                        if (!newSchema.getId().equals(existingSchema.getId())) {
                            log.error(existingSchema.getId() + " is not equal to " + newSchema.getId());
                            throw new IncompatibleSchemaException();
                        }
                    });

            return true;
        };
    }
}
