/*
 * Deferred task that hands its captured Context to the static ba_2.a(Context) when run.
 */
package app.ads.listeners;

import android.content.Context;

import com.my.target.ba_2;

public final class ContextCleaner implements Runnable {
    public final Context context;

    public ContextCleaner(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        ba_2.a(this.context);
    }
}
