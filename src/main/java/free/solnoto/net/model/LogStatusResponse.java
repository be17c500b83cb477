/*
 * Parses a status JSON element with Gson into a success flag, an optional nested error object and
 * an id. Malformed JSON produces a default instance instead of an exception, with success false,
 * error null and id 0.
 */
package free.solnoto.net.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

public class LogStatusResponse {

    /**
     * The default is false, so a response without a success key reads as a failure. Gson keeps
     * this default because the class has a no-arg constructor that runs field initializers.
     */
    @SerializedName("success")
    boolean success = false;

    public static LogStatusResponse newInstance(JsonElement json) {
        Gson gson = new GsonBuilder().create();
        LogStatusResponse response;
        try {
            response = gson.fromJson(json, LogStatusResponse.class);
        } catch (JsonSyntaxException e) {
            response = new LogStatusResponse();
        }
        return response;
    }

    public LogStatusResponse() {
    }

    @SerializedName("error")
    ErrorResponse error;
    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("id")
    int id;

    public boolean isSuccess() {
        return success;
    }

    public ErrorResponse getError() {
        return error;
    }

    public int getId() {
        return id;
    }

    /**
     * Shadows free.solnoto.net.model.ErrorResponse; inside this class the name means this nested
     * type.
     */
    public class ErrorResponse {
        public String text;
        public int code;

        public ErrorResponse() {
            text = "";
            code = 0;
        }
    }
}
