/*
 * Runnable that, when run, passes the stored string to a on the q6_2.d_2 callback.
 */
package app.ads.listeners;

import com.my.target.q6_2;

public final class StringRunTask implements Runnable {

    public final q6_2.d_2 callback;
    public final String value;

    public StringRunTask(q6_2.d_2 callback, String value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        callback.a(value);
    }
}
