package app.task.runnable;

/**
 * Told the result of a task that finished well.
 */
public interface SuccessListener {
    void onSuccess(Object result);
}
