package common;

import android.os.Handler;

import com.google.android.exoplayer2.Player;

/**
 * A handler on the thread the player is used from, so that work posted to it may read the player.
 */
public final class HandlerFactory {

    public static Handler create(Player player) {
        return new Handler(player.getApplicationLooper());
    }
}
