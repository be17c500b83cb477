// Stands in for the replies of the app's API server: a status, a content type and a body (part of stubs/server).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;

final class Answer {
    final int status;
    final String type;
    final byte[] body;

    private Answer(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    static Answer json(JsonElement value) {
        return json(200, value);
    }

    static Answer json(int status, JsonElement value) {
        return new Answer(status, "application/json; charset=utf-8", value.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Answer bytes(String type, byte[] data) {
        return new Answer(200, type, data);
    }

    static Answer empty() {
        return new Answer(200, "application/json; charset=utf-8", new byte[0]);
    }

    /** The error body the app reads with com.app.model.ErrorResponse: {"error": {"code": ..., "text": ...}}. */
    static Answer error(int status, int code, String text) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("text", text);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return json(status, body);
    }
}
