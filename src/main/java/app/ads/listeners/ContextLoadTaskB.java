/*
 * Defers a call of a(context) on the stored q5_2 until run is invoked, which lets the call be
 * posted to another thread.
 */
package app.ads.listeners;

import android.content.Context;

import com.my.target.q5_2;

public final class ContextLoadTaskB implements Runnable {

    public final q5_2 loader;
    public final Context context;

    public ContextLoadTaskB(q5_2 loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void run() {
        loader.a(context);
    }
}
