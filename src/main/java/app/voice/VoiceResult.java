/*
 * Carries a transcript and an action, read from and written to JSON under the keys "transcript"
 * and "action".
 */
package app.voice;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceResult extends BaseResponse{

	String transcript;
	String action;

	@Override
	public void readFrom(JSONObject object) throws JSONException {
		// Both keys are required; if "action" is missing, transcript is already updated when
		// JSONException is thrown.
		transcript = object.getString("transcript");
		action = object.getString("action");
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject object = new JSONObject();
		object.put("transcript", transcript);
		object.put("action", action);
		return object;
	}

	public String getAction() {
		return action;
	}
	public String getTranscript() {
		return transcript;
	}
}
