/*
 * Defers a call to ActionHandler.Dispatcher.handle, with two strings fixed at construction, until
 * the Runnable is run.
 */
package app.util;

public final class ActionRunnable implements Runnable {
    public final String first;
    public final String second;

    public ActionRunnable(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Argument order matters: first is passed before second.
        ActionHandler.Dispatcher.handle(this.first, this.second);
    }
}
