/*
 * Implements d6_2.a_2 by completing a call to v_2.a_2.a once the map arrives.
 */
package app.ads.listeners;

import android.content.Context;

import com.my.target.d6_2;
import com.my.target.h6_2;

import java.util.Map;

public final class MapCallbackForwarder implements d6_2.a_2 {
    public final com.my.target.v_2.a_2 listener;
    public final String key;
    public final com.my.target.j_2 source;
    public final h6_2 config;
    public final Context context;
    public final com.my.target.v_2.b_2 callback;

    public MapCallbackForwarder(com.my.target.v_2.a_2 contentStarter, String str, com.my.target.j_2 contentSpec, h6_2 adConfig, Context context, com.my.target.v_2.b_2 contentCallback) {
        this.listener = contentStarter;
        this.key = str;
        this.source = contentSpec;
        this.config = adConfig;
        this.context = context;
        this.callback = contentCallback;
    }

    @Override
    public final void a(Map map) {
        // The received map goes last, after the five captured values. DeferredLoadTask instead
        // calls b(...) on the same listener type and passes its map third.
        this.listener.a(this.key, this.source, this.config, this.context, this.callback, map);
    }
}
