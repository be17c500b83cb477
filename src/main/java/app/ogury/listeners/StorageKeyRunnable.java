/*
 * Defers static d7_2.a with a key string and a d7_2 instance; the key comes first in the call,
 * matching constructor order.
 */
package app.ogury.listeners;

import com.ogury.ad.internal.d7_2;

public final class StorageKeyRunnable implements Runnable {
    public final String key;
    public final d7_2 storage;

    public StorageKeyRunnable(String key, d7_2 storage) {
        this.key = key;
        this.storage = storage;
    }

    @Override
    public final void run() {
        d7_2.a(this.key, this.storage);
    }
}
