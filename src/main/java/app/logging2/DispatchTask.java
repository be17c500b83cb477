/*
 * Wraps one message in a Runnable that passes it to Dispatcher.dispatch whenever run.
 */
package app.logging2;

public final class DispatchTask implements Runnable {
    public final String message;
    public DispatchTask(String message) {
        this.message = message;
    }
    @Override
    public final void run() {
        Dispatcher.dispatch(this.message);
    }
}
