/*
 * Captures an owner, a config value and an Android Context so the three-argument overload of
 * m6_2.a runs whenever this Runnable executes, always with the values fixed at construction.
 */
package app.callbacks;

import android.content.Context;

import com.inmobi.media.ec_2;
import com.inmobi.media.m6_2;

public final class ContextConfigTask implements Runnable {

    public final m6_2 owner;

    public final ec_2 config;

    public final Context context;

    public ContextConfigTask(m6_2 owner, ec_2 config, Context context) {
        this.owner = owner;
        this.config = config;
        this.context = context;
    }

    @Override
    public final void run() {
        m6_2.a(owner, config, context);
    }

}
