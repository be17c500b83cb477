/*
 * A Runnable that holds a NegativeClickListener and a boolean and, when run, passes both to
 * StartupTasks.runWithFlag.
 */
package app.startup;

public final class FlagTask implements Runnable {

    public final NegativeClickListener callback;
    public final boolean enabled;

    public FlagTask(NegativeClickListener callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        StartupTasks.runWithFlag(callback, enabled);
    }
}
