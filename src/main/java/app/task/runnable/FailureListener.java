package app.task.runnable;

/**
 * Told the error of a task that failed.
 */
public interface FailureListener {
    void onFailure(Throwable error);
}
