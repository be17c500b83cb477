/*
 * Wraps the LogTasks.runDebug call as a Runnable with no state of its own.
 */
package tasks;

public final class DebugLogTask implements Runnable {
    @Override
    public final void run() {
        LogTasks.runDebug();
    }
}
