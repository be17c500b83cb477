/*
 * Runnable that passes its stored owner and Context to the two-argument f7_2.a; ContextUrlTask
 * reaches a four-argument overload of the same name.
 */
package app.callbacks;

import android.content.Context;

import com.inmobi.media.f7_2;

public final class ContextTask implements Runnable {

    public final f7_2 owner;

    public final Context context;

    public ContextTask(f7_2 owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void run() {
        f7_2.a(owner, context);
    }

}
