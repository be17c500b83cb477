package app.task.runnable;

import kotlin.jvm.functions.Function0;


/**
 * Runnable that runs the stored callback, on whatever thread runs it.
 */
public final class TaskStarter implements Runnable {
    public final Function0 callback;

    public TaskStarter(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final void run() {
        this.callback.invoke();
    }
}
