/*
 * Binds an owner, a Context, a url string and a Y6 callback so the four-argument f7_2.a can be
 * invoked later as a Runnable; the fields are final, so the call always sees what was captured.
 */
package app.callbacks;

import android.content.Context;

import com.inmobi.media.Y6;
import com.inmobi.media.f7_2;

public final class ContextUrlTask implements Runnable {

    public final f7_2 owner;

    public final Context context;

    public final String url;

    public final Y6 callback;

    public ContextUrlTask(f7_2 owner, Context context, String url, Y6 callback) {
        this.owner = owner;
        this.context = context;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        f7_2.a(owner, context, url, callback);
    }

}
