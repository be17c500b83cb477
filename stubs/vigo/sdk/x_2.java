// Stand-in for the video-quality SDK's entry object (vigo.sdk.x_2, renamed; the SDK and its
// servers can't be had): keeps the client settings the app gives it and opens playback sessions.
// Nothing is sent anywhere.
package vigo.sdk;

import android.content.Context;

public final class x_2 {
    final Context context;
    final String clientId;
    boolean enabled;
    String region;
    String deviceId;

    private x_2(Context context, String clientId) {
        this.context = context;
        this.clientId = clientId;
    }

    /** The SDK instance for this client id. */
    public static x_2 b(Context context, String clientId) {
        return new x_2(context == null ? null : context.getApplicationContext(), clientId);
    }

    /** Turns the measurement on. */
    public void e() {
        enabled = true;
    }

    public void c(String region) {
        this.region = region;
    }

    public void d(String deviceId) {
        this.deviceId = deviceId;
    }

    /** A new playback session for the device. */
    public p0_2 a(String deviceId) {
        return new p0_2(this, deviceId);
    }
}
