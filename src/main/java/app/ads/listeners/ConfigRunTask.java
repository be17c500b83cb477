/*
 * Captures a z1_2, a MyTargetConfig and an Android Context so that run, on whatever thread or
 * executor the task is handed to, calls loader.c(config, context) with exactly those three
 * objects.
 */
package app.ads.listeners;

import android.content.Context;

import com.my.target.common.MyTargetConfig;
import com.my.target.z1_2;

public final class ConfigRunTask implements Runnable {

    public final z1_2 loader;
    public final MyTargetConfig config;
    public final Context context;

    public ConfigRunTask(z1_2 loader, MyTargetConfig config, Context context) {
        this.loader = loader;
        this.config = config;
        this.context = context;
    }

    @Override
    public void run() {
        loader.c(config, context);
    }
}
