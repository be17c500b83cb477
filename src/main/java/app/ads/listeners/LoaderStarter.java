/*
 * Runnable that calls a(Context, h0_2) on the held lb_2 with the context and h0_2 value captured
 * at construction.
 */
package app.ads.listeners;

import android.content.Context;

import com.my.target.lb_2;

public final class LoaderStarter implements Runnable {
    public final lb_2 loader;
    public final Context context;
    public final com.my.target.h0_2 callback;

    public LoaderStarter(lb_2 bundleLoader, Context context, com.my.target.h0_2 loadOptions) {
        this.loader = bundleLoader;
        this.context = context;
        this.callback = loadOptions;
    }

    @Override
    public final void run() {
        this.loader.a(this.context, this.callback);
    }
}
