// Stand-in for the video-quality SDK's playback session (vigo.sdk.p0_2, renamed; the SDK and its
// servers can't be had): records what the app reports about one stream until it is stopped.
// Nothing is sent anywhere.
package vigo.sdk;

import android.net.Uri;

import com.google.android.exoplayer2.Player;

import java.util.HashMap;
import java.util.Map;

public final class p0_2 {
    /** The session opened last, so what the player reports can be read. */
    public static volatile p0_2 latest;

    final x_2 sdk;
    public final String deviceId;
    public final Map<String, String> values = new HashMap<>();
    public Player player;
    public String contentId;
    public int quality;
    public boolean live;
    public volatile Uri host;
    public boolean active;

    p0_2(x_2 sdk, String deviceId) {
        this.sdk = sdk;
        this.deviceId = deviceId;
        latest = this;
    }

    /** Starts measuring the player's stream. */
    public void q(Player player, String contentId, int quality, boolean live) {
        this.player = player;
        this.contentId = contentId;
        this.quality = quality;
        this.live = live;
        this.active = sdk.enabled;
    }

    /** A named value of the session, such as the CDN location. */
    public void m(String key, String value) {
        values.put(key, value);
    }

    /** The address the stream is served from. */
    public void n(Uri host) {
        this.host = host;
    }

    /** Ends the session. */
    public void s() {
        active = false;
        player = null;
    }
}
