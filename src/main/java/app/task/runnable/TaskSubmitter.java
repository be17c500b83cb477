package app.task.runnable;

import kotlin.jvm.functions.Function0;

import ru.rustore.sdk.core.tasks.Task;

/**
 * Runnable that hands the stored callback to Task.b when run; it differs from TaskStarter only in
 * that call.
 */
public final class TaskSubmitter implements Runnable {
    public final Function0 callback;

    public TaskSubmitter(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final void run() {
        Task.b(this.callback);
    }
}
