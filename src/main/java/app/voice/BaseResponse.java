/*
 * Common contract for voice messages that load from and serialize to JSON objects.
 */
package app.voice;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseResponse {
	public abstract void readFrom(JSONObject object) throws JSONException;
	public abstract JSONObject toJson() throws JSONException;
}
