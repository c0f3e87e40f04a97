/*
 * Command-line front end to the registry's compatibility validators and event-group check, reading
 * every schema from a file. The first argument picks the mode: event prints the event group of one
 * Avro schema, while avro or json picks a validator factory and is followed by a level name, the
 * new schema file and the history files. Registry errors that carry details are printed as code
 * and message lines, and the run then ends with status 1.
 */
import com.syratec.dataservices.schemaregistry.api.model.SchemaRequest;
import com.syratec.dataservices.schemaregistry.compatibility.AbstractCompatibilityValidatorsFactory;
import com.syratec.dataservices.schemaregistry.compatibility.avro.AvroCompatibilityValidatorsFactory;
import com.syratec.dataservices.schemaregistry.compatibility.json.JsonCompatibilityValidatorsFactory;
import com.syratec.dataservices.schemaregistry.configuration.constants.CompatibilityLevel;
import com.syratec.dataservices.schemaregistry.configuration.constants.SchemaType;
import com.syratec.dataservices.schemaregistry.exceptions.InvalidCompatibilityLevelException;
import com.syratec.dataservices.schemaregistry.exceptions.NoValidatorFound;
import com.syratec.dataservices.schemaregistry.utils.Five9EventUtils;
import com.syratec.dataservices.tools.http.exceptions.DetailedException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Usage: SchemaCheck avro|json LEVEL new-schema [version-1 version-2 ...]
 *        SchemaCheck event avro-schema
 */
public class SchemaCheck {
    public static void main(String[] args) throws Exception {
        try {
            if (args[0].equals("event")) {
                var request = new SchemaRequest(Files.readString(Path.of(args[1])), SchemaType.AVRO);
                var eventGroup = Five9EventUtils.getEventGroupOfValidFive9Event(request);
                System.out.println(eventGroup == null ? "not a valid event schema" : "event group: " + eventGroup);
                return;
            }
            AbstractCompatibilityValidatorsFactory<?> factory = switch (args[0]) {
                case "avro" -> new AvroCompatibilityValidatorsFactory();
                case "json" -> new JsonCompatibilityValidatorsFactory();
                // Any other mode, such as xml, throws NoValidatorFound, which the catch below
                // prints as a detail line.
                default -> throw new NoValidatorFound(args[0]);
            };
            CompatibilityLevel level;
            try {
                // valueOf accepts only the exact constant name, so lower-case backward is rejected
                // as well.
                level = CompatibilityLevel.valueOf(args[1]);
            } catch (IllegalArgumentException e) {
                throw new InvalidCompatibilityLevelException(args[1]);
            }
            Map<Integer, String> history = new HashMap<>();
            // Files after the new schema become versions in argument order: for avro BACKWARD
            // new.avsc a.avsc b.avsc, a.avsc is version 1 and b.avsc is version 2, the newest.
            for (int i = 3; i < args.length; i++) {
                history.put(i - 2, Files.readString(Path.of(args[i])));
            }
            var validator = factory.getValidator(level);
            if (validator.isEmpty()) {
                System.out.println("nothing is checked at level " + level);
            } else if (validator.get().validate(Files.readString(Path.of(args[2])), history)) {
                System.out.println("compatible");
            }
        } catch (RuntimeException e) {
            // Other failures, such as missing arguments, are rethrown unchanged; an IOException
            // from a file read is not a RuntimeException and leaves main directly.
            if (!(e instanceof DetailedException detailed)) {
                throw e;
            }
            detailed.getDetails().forEach(d -> System.out.println(d.getCode() + ": " + d.getMessage()));
            System.exit(1);
        }
    }
}
