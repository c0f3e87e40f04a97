// Stand-in for the company's HTTP exceptions library, which no registry serves.
package com.syratec.dataservices.tools.http.exceptions.client;

public class NotFoundException extends RuntimeException {
    public NotFoundException(String message) {
        super(message);
    }
}
