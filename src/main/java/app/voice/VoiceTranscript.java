/*
 * Carries only a transcript string, mapped to the JSON key "transcript" in both directions.
 */
package app.voice;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceTranscript extends BaseResponse {

	String transcript;

	@Override
	public void readFrom(JSONObject object) throws JSONException {
		transcript = object.getString("transcript");
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject object = new JSONObject();
		// A null transcript removes the key, so the written object is then empty.
		object.put("transcript", transcript);
		return object;
	}

	public String getTranscript() {
		return transcript;
	}

	
}
