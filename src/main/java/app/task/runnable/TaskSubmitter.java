package app.task.runnable;

import kotlin.jvm.functions.Function0;


/**
 * Runnable that runs the stored callback when a task is submitted.
 */
public final class TaskSubmitter implements Runnable {
    public final Function0 callback;

    public TaskSubmitter(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final void run() {
        this.callback.invoke();
    }
}
