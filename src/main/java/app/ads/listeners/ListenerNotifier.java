/*
 * Runnable that invokes the no-argument d() on the held e3_2.b_2 object.
 */
package app.ads.listeners;

public final class ListenerNotifier implements Runnable {
    public final com.my.target.e3_2.b_2 listener;

    public ListenerNotifier(com.my.target.e3_2.b_2 progressCallback) {
        this.listener = progressCallback;
    }

    @Override
    public final void run() {
        this.listener.d();
    }
}
