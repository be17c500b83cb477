/*
 * Defers the single-argument static d7_2.a on the captured d7_2 until run.
 */
package app.ogury.listeners;

import com.ogury.ad.internal.d7_2;

public final class StorageRunnable implements Runnable {
    public final d7_2 storage;

    public StorageRunnable(d7_2 storage) {
        this.storage = storage;
    }

    @Override
    public final void run() {
        d7_2.a(this.storage);
    }
}
