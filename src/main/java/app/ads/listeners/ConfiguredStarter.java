/*
 * Deferred task holding an m3_2 instance, an h6_2 value and a Context.
 */
package app.ads.listeners;

import android.content.Context;

import com.my.target.h6_2;
import com.my.target.m3_2;

public final class ConfiguredStarter implements Runnable {
    public final m3_2 owner;
    public final h6_2 config;
    public final Context context;

    public ConfiguredStarter(m3_2 configuredLauncher, h6_2 adConfig, Context context) {
        this.owner = configuredLauncher;
        this.config = adConfig;
        this.context = context;
    }

    @Override
    public final void run() {
        // The call is static, so the held m3_2 instance is passed as the first argument to m3_2.c
        // rather than being the receiver.
        m3_2.c(this.owner, this.config, this.context);
    }
}
