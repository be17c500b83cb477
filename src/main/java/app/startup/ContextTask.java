/*
 * A Runnable that holds a Context, a name and a NegativeClickListener and passes all three to
 * StartupTasks.runWithContext when run. The fields are final, so the values are fixed when the
 * task is built.
 */
package app.startup;

import android.content.Context;

public final class ContextTask implements Runnable {

    public final Context context;
    public final String name;
    public final NegativeClickListener callback;

    public ContextTask(Context context, String name, NegativeClickListener callback) {
        this.context = context;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void run() {
        StartupTasks.runWithContext(context, name, callback);
    }
}
