/*
 * Captures all six arguments for v_2.a_2.b so that the call can run later as a Runnable.
 */
package app.ads.listeners;

import android.content.Context;

import com.my.target.h6_2;

import java.util.Map;

public final class DeferredLoadTask implements Runnable {
    public final com.my.target.v_2.a_2 listener;
    public final String key;
    public final com.my.target.j_2 source;
    public final Map params;
    public final h6_2 config;
    public final Context context;
    public final com.my.target.v_2.b_2 callback;

    public DeferredLoadTask(com.my.target.v_2.a_2 contentStarter, String str, com.my.target.j_2 contentSpec, Map map, h6_2 adConfig, Context context, com.my.target.v_2.b_2 contentCallback) {
        this.listener = contentStarter;
        this.key = str;
        this.source = contentSpec;
        this.params = map;
        this.config = adConfig;
        this.context = context;
        this.callback = contentCallback;
    }

    @Override
    public final void run() {
        // Arguments go in constructor order, with the map third. MapCallbackForwarder calls a
        // different method on the same listener type, a(...), and passes its map last.
        this.listener.b(this.key, this.source, this.params, this.config, this.context, this.callback);
    }
}
