package app.util;

import java.util.List;

/**
 * Tasks run together, in their order, when {@link ForwardingRunnable} runs.
 */
public final class Tasks {

    private final List<Runnable> tasks;

    public Tasks(List<Runnable> tasks) {
        this.tasks = tasks;
    }

    public static void execute(Tasks tasks) {
        for (Runnable task : tasks.tasks) {
            task.run();
        }
    }
}
