/*
 * Runnable holding a Context and an owner; running it calls S0.a with the context first and the
 * owner second, the order that overload takes.
 */
package app.callbacks;

import android.content.Context;

import com.inmobi.media.S0;

public final class ContextLoadTask implements Runnable {

    public final Context context;

    public final S0 owner;

    public ContextLoadTask(Context context, S0 owner) {
        this.context = context;
        this.owner = owner;
    }

    @Override
    public final void run() {
        S0.a(context, owner);
    }

}
