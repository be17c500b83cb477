// Stand-in for the audio ad screen library's entry point (digital.box): the app context it was
// started with and the player of the current audio ad (none here: no ad network is reachable).
package digital.box;

import android.content.Context;

import ru.telvetro.sdk.ad.AudioAd;

public final class SdkProvider {
    private static final SdkProvider INSTANCE = new SdkProvider();

    /** Plays audio ads; holds the one playing. */
    public static final class Player {
        private AudioAd currentAd;

        public synchronized AudioAd getCurrentAd() {
            return currentAd;
        }
    }

    private final Player player = new Player();
    private Context context;
    private int linksOpened;

    public static SdkProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public Player getPlayer() {
        return player;
    }

    public synchronized void onLinkOpened() {
        linksOpened++;
    }
}
