/*
 * Request spec with fixed settings. It holds a URL and a body converted once to bytes. It reports
 * a form-urlencoded content type, the tag "OAuth", null headers and method code 1.
 */
package belmevo.app.oauth;

import java.util.Map;

import belmevo.app.backend.common.api.request.RequestSpec;

public class OAuthRequest implements RequestSpec {


    private final byte[] body;
    private final String url;

    public OAuthRequest(String url, String body) {
        this.url = url;
        // String.getBytes() encodes with the platform default charset. A null body throws
        // NullPointerException here.
        this.body = body.getBytes();
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    public String getTag() {
        return "OAuth";
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
