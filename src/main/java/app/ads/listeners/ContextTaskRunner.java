/*
 * Runnable holding an i8_2, an s7_2 and a Context; run calls task.a(data, context) with the
 * objects fixed at construction.
 */
package app.ads.listeners;

import android.content.Context;

import com.my.target.i8_2;
import com.my.target.s7_2;

public final class ContextTaskRunner implements Runnable {

    public final i8_2 task;
    public final s7_2 data;
    public final Context context;

    public ContextTaskRunner(i8_2 task, s7_2 data, Context context) {
        this.task = task;
        this.data = data;
        this.context = context;
    }

    @Override
    public void run() {
        task.a(data, context);
    }
}
