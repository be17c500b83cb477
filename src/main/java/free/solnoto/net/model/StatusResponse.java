/*
 * Parses a status JSON element with Gson. isSuccess is true only when status equals "success". A
 * missing key or malformed JSON counts as a failure, because status defaults to "error".
 */
package free.solnoto.net.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @SerializedName("status")
    String status = "error";

    public static StatusResponse newInstance(JsonElement json) {
        Gson gson = new GsonBuilder().create();
        StatusResponse response;
        try {
            response = gson.fromJson(json, StatusResponse.class);
        } catch (JsonSyntaxException e) {
            response = new StatusResponse();
        }
        return response;
    }

    public StatusResponse() {
    }

    /**
     * error and id stay null and 0 when their keys are absent or when parsing falls back to the
     * default instance.
     */
    @SerializedName("error")
    ErrorResponse error;
    @SerializedName("id")
    int id;

    public boolean isSuccess() {
        // The comparison is case-sensitive, so "Success" counts as a failure.
        return status.equals("success");
    }

    public ErrorResponse getError() {
        return error;
    }

    public int getId() {
        return id;
    }

    /**
     * Shadows free.solnoto.net.model.ErrorResponse within this class.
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
