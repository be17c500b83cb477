/*
 * Defers a call of a(context) on the stored h6_2 until run is invoked, which lets the call be
 * posted to another thread.
 */
package app.ads.listeners;

import android.content.Context;

import com.my.target.h6_2;

public final class ContextLoadTask implements Runnable {

    public final h6_2 loader;
    public final Context context;

    public ContextLoadTask(h6_2 loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void run() {
        loader.a(context);
    }
}
