/*
 * Deferred task that binds an l_2 object to an h6_2 value and a Context.
 */
package app.ads.listeners;

import android.content.Context;

import com.my.target.h6_2;

public final class ConfigLoadTask implements Runnable {
    public final com.my.target.l_2 owner;
    public final h6_2 config;
    public final Context context;

    public ConfigLoadTask(com.my.target.l_2 adLoader, h6_2 adConfig, Context context) {
        this.owner = adLoader;
        this.config = adConfig;
        this.context = context;
    }

    @Override
    public final void run() {
        // Runs on whichever thread executes the task, passing the config first and the context
        // second to l_2.b.
        this.owner.b(this.config, this.context);
    }
}
