/*
 * Wraps the LogTasks.runWarn call as a Runnable with no state of its own.
 */
package tasks;

public final class WarnLogTask implements Runnable {
    @Override
    public final void run() {
        LogTasks.runWarn();
    }
}
