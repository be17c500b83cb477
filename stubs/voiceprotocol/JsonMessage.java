// Stand-in for the voice SDK's JSON message (voiceprotocol.JsonMessage; the audio ad SDK's voice core is not
// in the tree): a type and a payload read from the server's text. No server is reached here.
package voiceprotocol;

import org.json.JSONException;
import org.json.JSONObject;

import app.voice.BaseResponse;

public class JsonMessage {
    private final JSONObject json;

    public JsonMessage(JSONObject json) {
        this.json = json;
    }

    public static JsonMessage parse(String text) throws JSONException {
        return new JsonMessage(new JSONObject(text));
    }

    public void validate() throws JSONException {
        json.getString("type");
    }

    public String getType() {
        return json.optString("type");
    }

    public <T extends BaseResponse> T getPayload(Class<T> type) throws JSONException {
        try {
            T payload = type.getDeclaredConstructor().newInstance();
            payload.readFrom(json.getJSONObject("payload"));
            return payload;
        } catch (ReflectiveOperationException e) {
            throw new JSONException(e.toString());
        }
    }

    public String toJson() {
        return json.toString();
    }
}
