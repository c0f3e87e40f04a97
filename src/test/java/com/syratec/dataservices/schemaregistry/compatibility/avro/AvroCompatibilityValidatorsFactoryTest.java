/*
 * Tests the Avro validator factory on small User records that differ only in an extra age field of
 * type int or long. The cases show that plain levels compare the new schema with the newest stored
 * version only, while transitive levels compare it with every version. They also show that
 * BACKWARD and FORWARD choose which schema reads data written by the other, and that an unparsable
 * new or stored schema raises InvalidSchemaException.
 */
package com.syratec.dataservices.schemaregistry.compatibility.avro;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.dataservices.schemaregistry.compatibility.CompatibilityValidator;
import com.syratec.dataservices.schemaregistry.configuration.constants.CompatibilityLevel;
import com.syratec.dataservices.schemaregistry.exceptions.IncompatibleSchemaException;
import com.syratec.dataservices.schemaregistry.exceptions.InvalidSchemaException;

import java.util.Map;

import org.junit.jupiter.api.Test;

class AvroCompatibilityValidatorsFactoryTest {
    private static final String ID_ONLY = user("");
    private static final String WITH_INT_AGE = user(",{\"name\":\"age\",\"type\":\"int\"}");
    private static final String WITH_LONG_AGE = user(",{\"name\":\"age\",\"type\":\"long\"}");

    /**
     * The extra fields are appended after the id field, so a non-empty argument must begin with a
     * comma.
     */
    private static String user(String moreFields) {
        return "{\"type\":\"record\",\"name\":\"User\",\"fields\":[{\"name\":\"id\",\"type\":\"string\"}" + moreFields + "]}";
    }

    private static CompatibilityValidator validator(CompatibilityLevel level) {
        return new AvroCompatibilityValidatorsFactory().getValidator(level).orElseThrow();
    }

    @Test
    void levelsCompareWithNewestOrEveryVersion() {
        var history = Map.of(2, WITH_INT_AGE, 1, ID_ONLY);

        // Against the newest version, int data read as long is a promotion and passes; against
        // version 1 the new age field has no default, so the transitive check fails.
        assertTrue(validator(CompatibilityLevel.BACKWARD).validate(WITH_LONG_AGE, history));
        assertThrows(IncompatibleSchemaException.class,
                () -> validator(CompatibilityLevel.BACKWARD_TRANSITIVE).validate(WITH_LONG_AGE, history));
        assertTrue(new AvroCompatibilityValidatorsFactory().getValidator(CompatibilityLevel.NONE).isEmpty());
    }

    @Test
    void levelsChooseTheReadingDirection() {
        var history = Map.of(1, WITH_INT_AGE);

        assertTrue(validator(CompatibilityLevel.BACKWARD).validate(ID_ONLY, history));
        assertThrows(IncompatibleSchemaException.class,
                () -> validator(CompatibilityLevel.FORWARD).validate(ID_ONLY, history));
        assertThrows(IncompatibleSchemaException.class,
                () -> validator(CompatibilityLevel.FULL).validate(ID_ONLY, history));
        assertTrue(validator(CompatibilityLevel.FORWARD_TRANSITIVE).validate(WITH_INT_AGE, Map.of(1, ID_ONLY)));
    }

    @Test
    void unparsableSchemasAreInvalid() {
        var backward = validator(CompatibilityLevel.BACKWARD);

        assertThrows(InvalidSchemaException.class, () -> backward.validate("{\"type\":\"object\"}", Map.of(1, ID_ONLY)));
        // Version 1 is broken even though BACKWARD compares only version 2, so every stored schema
        // is still parsed.
        assertThrows(InvalidSchemaException.class, () -> backward.validate(ID_ONLY, Map.of(2, ID_ONLY, 1, "{")));
    }
}
