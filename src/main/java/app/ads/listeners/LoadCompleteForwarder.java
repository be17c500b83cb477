/*
 * Implements v_2.b_2 by merging six captured values, plus the l_2 callback, with the two arguments
 * of each a(u_2, String) call.
 */
package app.ads.listeners;

import android.content.Context;

import com.my.target.h6_2;
import com.my.target.v8_2;

import java.util.List;

public final class LoadCompleteForwarder implements com.my.target.v_2.b_2 {
    public final com.my.target.l_2 owner;
    public final h6_2 config;
    public final List items;
    public final com.my.target.v_2 loader;
    public final v8_2 options;
    public final Context context;
    public final com.my.target.l_2.b_2 callback;

    public LoadCompleteForwarder(com.my.target.l_2 adLoader, h6_2 adConfig, List list, com.my.target.v_2 contentLoader, v8_2 slotOptions, Context context, com.my.target.l_2.b_2 loadCallback) {
        this.owner = adLoader;
        this.config = adConfig;
        // The list is stored by reference without a copy, so changes made to it before the
        // callback fires are visible to l_2.a.
        this.items = list;
        this.loader = contentLoader;
        this.options = slotOptions;
        this.context = context;
        this.callback = loadCallback;
    }

    @Override
    public final void a(com.my.target.u_2 contentItem, String str) {
        // The eight arguments go in a fixed order: the captured values in constructor order, then
        // the received item, then the received string.
        this.owner.a(this.config, this.items, this.loader, this.options, this.context, this.callback, contentItem, str);
    }
}
