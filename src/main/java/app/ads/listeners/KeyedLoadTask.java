/*
 * Deferred task that calls a(String, Context) on the held bb_2, passing the captured key first and
 * the context second.
 */
package app.ads.listeners;

import android.content.Context;

import com.my.target.bb_2;

public final class KeyedLoadTask implements Runnable {
    public final bb_2 loader;
    public final String key;
    public final Context context;

    public KeyedLoadTask(bb_2 sourcePreloader, String str, Context context) {
        this.loader = sourcePreloader;
        this.key = str;
        this.context = context;
    }

    @Override
    public final void run() {
        this.loader.a(this.key, this.context);
    }
}
