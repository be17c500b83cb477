/*
 * Parses an error JSON string with Gson and reports whether it signals an expired token, which is
 * error code 4. Malformed JSON produces an empty ErrorResponse whose error is null, so
 * isExpiredToken then returns false.
 */
package free.solnoto.net.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

public class ErrorResponse {

    private Error error;

    public ErrorResponse() {}

    public static ErrorResponse newInstance(String json) {
        Gson gson = new GsonBuilder().create();
        ErrorResponse response;
        try {
            response = gson.fromJson(json, ErrorResponse.class);
        } catch (JsonSyntaxException e) {
            response = new ErrorResponse();
        }
        return response;
    }

    public boolean isExpiredToken() {
        return error != null && error.code == 4;
    }

    class Error {
        Error() {
            code = 1;
        }

        String text;
        int code;
    }

}
