package app.task.runnable;

/**
 * Told when a task finishes, with its error or null.
 */
public interface CompletionCallback {
    void onComplete(Throwable throwable);
}
