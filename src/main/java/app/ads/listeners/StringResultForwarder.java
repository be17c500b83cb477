/*
 * Implements lb_2.a_2 by completing a call to e1_2.a once the string arrives.
 */
package app.ads.listeners;

import android.content.Context;

import com.my.target.lb_2;

public final class StringResultForwarder implements lb_2.a_2 {
    public final com.my.target.e1_2 owner;
    public final com.my.target.b_2 source;
    public final Context context;
    public final String key;

    public StringResultForwarder(com.my.target.e1_2 stringResolver, com.my.target.b_2 dialogClickListener, Context context, String str) {
        this.owner = stringResolver;
        this.source = dialogClickListener;
        this.context = context;
        this.key = str;
    }

    @Override
    public final void a(String str) {
        // Two strings reach e1_2.a: the key captured at construction comes third and the received
        // string comes last, so mixing them up would swap their roles.
        this.owner.a(this.source, this.context, this.key, str);
    }
}
