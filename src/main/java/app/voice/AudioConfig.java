/*
 * Holds an audio configuration that is read from and written to JSON under snake_case keys, with
 * vadEnabled stored under "vad".
 */
package app.voice;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioConfig extends BaseResponse {

	Integer partnerId;
	Integer siteId;
	String adId;
	Double responseDelay;
	String deviceInfo;
	String advertisingId;
	Boolean vadEnabled;

	public AudioConfig(Integer partnerId, Integer siteId, String adId,
			Double responseDelay, String deviceInfo, String advertisingId,
			Boolean vadEnabled)
	{
		this.partnerId = partnerId;
		this.siteId = siteId;
		this.adId = adId;
		this.responseDelay = responseDelay;
		this.deviceInfo = deviceInfo;
		this.advertisingId = advertisingId;
		this.vadEnabled = vadEnabled;
	}

	@Override
	public void readFrom(JSONObject object) throws JSONException {
		// Each getter throws JSONException when its key is missing or its value cannot be
		// converted. Fields assigned before that point are then already overwritten while the
		// later ones keep their old values.
		this.partnerId = object.getInt("partner_id");
		this.siteId = object.getInt("site_id");
		this.adId = object.getString("ad_id");
		this.responseDelay = object.getDouble("response_delay");
		this.deviceInfo = object.getString("device_info");
		this.advertisingId = object.getString("advertising_id");
		this.vadEnabled = object.getBoolean("vad");
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject object = new JSONObject();
		// These boxed values go through the Object overload of put, so a null field removes its
		// key and is simply absent from the output.
		object.put("partner_id", this.partnerId);
		object.put("site_id", this.siteId);
		object.put("ad_id", this.adId);
		object.put("response_delay", this.responseDelay);
		object.put("device_info", this.deviceInfo);
		object.put("advertising_id", this.advertisingId);
		object.put("vad", this.vadEnabled);
		return object;
	}

}
