/*
 * Tests the JSON validator factory, where compatibility depends only on the id value of the new
 * and stored schemas. Plain levels match the id against the newest version only, and transitive
 * levels match it against all versions. A schema with no id, an empty id or unparsable text,
 * whether new or stored, raises InvalidSchemaException.
 */
package com.syratec.dataservices.schemaregistry.compatibility.json;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.dataservices.schemaregistry.compatibility.CompatibilityValidator;
import com.syratec.dataservices.schemaregistry.configuration.constants.CompatibilityLevel;
import com.syratec.dataservices.schemaregistry.exceptions.IncompatibleSchemaException;
import com.syratec.dataservices.schemaregistry.exceptions.InvalidSchemaException;

import java.util.Map;

import org.junit.jupiter.api.Test;

class JsonCompatibilityValidatorsFactoryTest {
    private static final String USER = "{\"id\":\"urn:user\",\"type\":\"object\"}";
    private static final String PERSON = "{\"id\":\"urn:person\",\"type\":\"object\"}";

    private static CompatibilityValidator validator(CompatibilityLevel level) {
        return new JsonCompatibilityValidatorsFactory().getValidator(level).orElseThrow();
    }

    @Test
    void compatibleWhenTheIdMatchesTheNewestOrEveryVersion() {
        // Version 2 is the newest whatever the map order, so FULL matches USER with USER, but the
        // transitive check also meets PERSON.
        var history = Map.of(1, PERSON, 2, USER);

        assertTrue(validator(CompatibilityLevel.FULL).validate(USER, history));
        assertThrows(IncompatibleSchemaException.class,
                () -> validator(CompatibilityLevel.FULL_TRANSITIVE).validate(USER, history));
        assertThrows(IncompatibleSchemaException.class,
                () -> validator(CompatibilityLevel.BACKWARD).validate(PERSON, history));
        assertTrue(new JsonCompatibilityValidatorsFactory().getValidator(CompatibilityLevel.NONE).isEmpty());
    }

    @Test
    void schemaWithoutIdOrUnparsableIsInvalid() {
        var forward = validator(CompatibilityLevel.FORWARD);

        // An empty history does not stop the new schema itself from being checked.
        assertThrows(InvalidSchemaException.class, () -> forward.validate("{\"type\":\"object\"}", Map.of()));
        assertThrows(InvalidSchemaException.class, () -> forward.validate("{\"id\":\"\",\"type\":\"object\"}", Map.of()));
        assertThrows(InvalidSchemaException.class, () -> forward.validate("{", Map.of()));
        assertThrows(InvalidSchemaException.class, () -> forward.validate(USER, Map.of(1, "{")));
    }
}
