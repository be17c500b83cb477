/*
 * Defers a call to the static Ia.a with a stored Ia instance and String key until the Runnable
 * executes.
 */
package app.callbacks;

import com.inmobi.media.Ia;

public final class AssetRemoveDelegate implements Runnable {

    public final Ia store;
    public final String key;

    public AssetRemoveDelegate(Ia evict, String str) {
        this.store = evict;
        this.key = str;
    }

    @Override
    public final void run() {
        Ia.a(store, key);
    }
}
