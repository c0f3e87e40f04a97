// Stand-in for the company's Avro events library, which no registry serves.
package com.syratec.events.avro;

public class InvalidFive9EventException extends RuntimeException {
    public InvalidFive9EventException(String message) {
        super(message);
    }
}
