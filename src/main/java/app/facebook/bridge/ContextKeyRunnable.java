/*
 * Defers a call to static e_2.d with the captured Android Context and app id string until an
 * executor or thread runs it.
 */
package app.facebook.bridge;

import android.content.Context;

import com.facebook.e_2;

public final class ContextKeyRunnable implements Runnable {
    public final Context context;
    public final String appId;

    public ContextKeyRunnable(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public final void run() {
        e_2.d(this.context, this.appId);
    }
}
