/*
 * Carries an error message read from and written to the JSON key "error".
 */
package app.voice;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorResponse2 extends BaseResponse {

	String error;

	@Override
	public void readFrom(JSONObject object) throws JSONException {
		// Throws JSONException if the key is missing, leaving the previous message in place.
		error = object.getString("error");
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject object = new JSONObject();
		object.put("error", error);
		return object;
	}

	public String getError() {
		return error;
	}
}
