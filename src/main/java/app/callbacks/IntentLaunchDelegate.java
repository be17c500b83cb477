/*
 * Captures an Intent and a Context and forwards them to Hd.a when run; the Context is held
 * strongly until this Runnable is discarded.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;

import com.inmobi.media.Hd;

public final class IntentLaunchDelegate implements Runnable {

    public final Intent intent;
    public final Context context;

    public IntentLaunchDelegate(Intent intent, Context context) {
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void run() {
        Hd.a(intent, context);
    }
}
