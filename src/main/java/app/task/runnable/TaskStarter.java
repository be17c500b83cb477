package app.task.runnable;

import kotlin.jvm.functions.Function0;

import ru.rustore.sdk.core.tasks.Task;

/**
 * Runnable that hands the stored callback to Task.a when run, on whatever thread runs it.
 */
public final class TaskStarter implements Runnable {
    public final Function0 callback;

    public TaskStarter(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final void run() {
        Task.a(this.callback);
    }
}
