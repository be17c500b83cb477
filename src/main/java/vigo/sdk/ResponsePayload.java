/*
 * Holds a response's status code, -1 until set, and its raw body; toJson decodes the body as UTF-8
 * JSON and returns null for a missing body or one that is not a JSON object.
 */
package vigo.sdk;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponsePayload {
    public int statusCode = -1;
    public byte[] body = null;

    JSONObject toJson() {
        if (body == null) return null;

        try {
            return new JSONObject(new String(body, "UTF-8"));
        } catch (UnsupportedEncodingException | JSONException e) {
            return null;
        }
    }
}
