/*
 * Runnable that holds no state and calls AppStarter.start each time it is run.
 */
package app.util;

public final class AppStartRunnable implements Runnable {
    @Override
    public final void run() {
        AppStarter.start();
    }
}
