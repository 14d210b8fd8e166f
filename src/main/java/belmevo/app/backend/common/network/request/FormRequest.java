/*
 * Encodes the parameter map as key=value pairs joined with '&', each side URL-encoded as UTF-8, in
 * the map's own iteration order; the body is rebuilt on every getBody call.
 */
package belmevo.app.backend.common.network.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import belmevo.app.backend.common.api.request.ApiConfig;

/**
 * Sends the parameters as an url-encoded form; arrays are flattened to text ("[1, 2]").
 */
public class FormRequest extends RequestBase {
    public FormRequest(ApiConfig config, Map<String, ?> params) {
        super(config, params);
    }

    @Override
    public byte[] getBody() {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Null values are left out entirely, not sent as empty or "null", so {a=1, b=null}
                // gives "a=1".
                if (entry.getValue() == null) {
                    continue;
                }
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(text(entry.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Java requires UTF-8 support, so this branch only satisfies the checked exception.
            throw new IllegalStateException(e);
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String text(Object value) {
        // int[] and Object[] go through Arrays.toString, so ids=[1,2] is sent as ids=%5B1%2C+2%5D;
        // other primitive arrays such as long[] fall through to String.valueOf.
        if (value instanceof int[]) {
            return Arrays.toString((int[]) value);
        }
        if (value instanceof Object[]) {
            return Arrays.toString((Object[]) value);
        }
        return String.valueOf(value);
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }
}
