// Stand-in for the company's HTTP exceptions library, which no registry serves.
package com.syratec.dataservices.tools.http.exceptions.client;

public class ConflictException extends RuntimeException {
    public ConflictException(String message) {
        super(message);
    }
}
