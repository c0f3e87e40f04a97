/*
 * Builds Avro compatibility validators, one per compatibility level. Each validator parses the
 * candidate schema and every stored version with Avro's parser, hands them to an Avro
 * SchemaValidator whose read strategy follows the level, and returns true when the check passes.
 * Transitive levels check against all stored versions; the others check only the first one in the
 * ordered history. Parse errors become InvalidSchemaException and failed checks become
 * IncompatibleSchemaException, and each is logged first.
 */
package com.syratec.dataservices.schemaregistry.compatibility.avro;

import com.syratec.dataservices.schemaregistry.compatibility.AbstractCompatibilityValidatorsFactory;
import com.syratec.dataservices.schemaregistry.compatibility.CompatibilityValidator;
import com.syratec.dataservices.schemaregistry.configuration.constants.CompatibilityLevel;
import com.syratec.dataservices.schemaregistry.exceptions.IncompatibleSchemaException;
import com.syratec.dataservices.schemaregistry.exceptions.InvalidSchemaException;

import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.avro.Schema;
import org.apache.avro.SchemaParseException;
import org.apache.avro.SchemaValidationException;
import org.apache.avro.SchemaValidator;
import org.apache.avro.SchemaValidatorBuilder;

@Slf4j
public class AvroCompatibilityValidatorsFactory extends AbstractCompatibilityValidatorsFactory<Schema> {

    @Override
    protected Optional<CompatibilityValidator> makeValidator(CompatibilityLevel compatibilityLevel) {
        // A new builder is made for each call. The case below sets its read strategy and then
        // builds either the latest-only or the all-versions validator from it.
        var builder = new SchemaValidatorBuilder();

        return switch (compatibilityLevel) {
            case BACKWARD_TRANSITIVE -> makeLatestOrAllValidator(builder.canReadStrategy(), false);
            case BACKWARD -> makeLatestOrAllValidator(builder.canReadStrategy(), true);

            case FORWARD_TRANSITIVE -> makeLatestOrAllValidator(builder.canBeReadStrategy(), false);
            case FORWARD -> makeLatestOrAllValidator(builder.canBeReadStrategy(), true);

            case FULL_TRANSITIVE -> makeLatestOrAllValidator(builder.mutualReadStrategy(), false);
            case FULL -> makeLatestOrAllValidator(builder.mutualReadStrategy(), true);

            // Any other level gets no validator, so the caller receives an empty Optional.
            default -> Optional.empty();
        };
    }

    @Override
    protected Schema parseSchema(String schema) {
        // A new Parser is made each time because an Avro Parser remembers the named types it has
        // parsed. Reusing one would reject the same record name when it appears again in another
        // stored version.
        return new Schema.Parser().parse(schema);
    }

    private Optional<CompatibilityValidator> makeLatestOrAllValidator(SchemaValidatorBuilder builder, boolean onlyLatest) {
        return Optional.of(onlyLatest ? builder.validateLatest() : builder.validateAll())
                .map(schemaValidator -> ((schema, schemaHistory) -> callValidator(schemaValidator, schema, schemaHistory)));
    }

    private boolean callValidator(SchemaValidator validator, String schema, Map<Integer, String> schemaHistory) {
        try {
            // Avro's latest-only mode checks just the first schema in the list, so the history
            // must reach it newest first. Validate returns nothing on success, and a failure
            // arrives only as an exception.
            validator.validate(
                    parseSchema(schema),
                    mapToStreamDescendingVersions(schemaHistory)
                            .map(this::parseSchema)
                            .collect(Collectors.toList())
            );

            return true;
        } catch (SchemaParseException e) {
            log.error(e.getMessage().replaceAll("\n", " "), e);
            throw new InvalidSchemaException();
        } catch (SchemaValidationException e) {
            log.error(e.getMessage().replaceAll("\n", " "), e);
            throw new IncompatibleSchemaException();
        }
    }
}
