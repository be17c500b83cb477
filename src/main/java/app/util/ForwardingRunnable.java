/*
 * Runnable that passes its captured Tasks instance to the static Tasks.execute each time it runs.
 */
package app.util;

public final class ForwardingRunnable implements Runnable {
    public final Tasks tasks;

    public ForwardingRunnable(Tasks tasks) {
        this.tasks = tasks;
    }

    @Override
    public final void run() {
        Tasks.execute(this.tasks);
    }
}
