// Stand-in for the company's HTTP exceptions library, which no registry serves.
package com.syratec.dataservices.tools.http.exceptions;

import com.syratec.dataservices.tools.http.exceptions.responses.HttpErrorDetail;

import java.util.List;

public interface DetailedException {
    List<HttpErrorDetail> getDetails();
}
