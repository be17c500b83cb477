/*
 * Mutable holder for a user's advertising, device and Android identifiers plus an ad-tracking
 * limit flag.
 */
package app.config3;

public class UserId {

	/**
	 * No constructor sets this, so it stays false until assigned, and toString leaves it out.
	 */
	public boolean limitAdTracking;
	public String advertisingId;
	public String deviceId;
	public String androidId;

	public UserId() {
		this(null, null, null);
	}

	public UserId(String advertisingId, String deviceId, String androidId) {
		this.advertisingId = advertisingId;
		this.deviceId = deviceId;
		this.androidId = androidId;

	}

	@Override
	public String toString() {
		return "UserId {\n" +
				"\tadvertisingId=" + advertisingId + ",\n" +
				"\tdeviceId=" + deviceId + ",\n" +
				"\tandroidId=" + androidId + ",\n" +
				"}";
	}
}
