/*
 * Runnable that calls f(String) on the held lb_2 with the key captured at construction.
 */
package app.ads.listeners;

import com.my.target.lb_2;

public final class KeyLoadRunner implements Runnable {
    public final lb_2 loader;
    public final String key;

    public KeyLoadRunner(lb_2 bundleLoader, String str) {
        this.loader = bundleLoader;
        this.key = str;
    }

    @Override
    public final void run() {
        this.loader.f(this.key);
    }
}
