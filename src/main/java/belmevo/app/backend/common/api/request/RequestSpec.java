package belmevo.app.backend.common.api.request;

import java.util.Map;

/**
 * What an ApiRequest sends: address, HTTP method (Volley's Request.Method), body and headers.
 */
public interface RequestSpec {
    byte[] getBody();

    String getUrl();

    String getBodyContentType();

    String getTag();

    Map<String, String> getHeaders();

    int getMethod();
}
