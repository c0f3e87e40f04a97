// Stand-in for the company's HTTP exceptions library, which no registry serves.
package com.syratec.dataservices.tools.http.exceptions.responses;

import lombok.Value;

@Value
public class HttpErrorDetail {
    String code;
    String message;
    String target;
}
