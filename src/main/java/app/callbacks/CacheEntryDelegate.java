/*
 * Captures a d2_2 and an H7 and, when run, passes them in that order to the static H7.a.
 */
package app.callbacks;

import com.inmobi.media.H7;
import com.inmobi.media.d2_2;

public final class CacheEntryDelegate implements Runnable {

    public final d2_2 store;
    public final H7 entry;

    public CacheEntryDelegate(d2_2 add, H7 checkAssets) {
        this.store = add;
        this.entry = checkAssets;
    }

    @Override
    public final void run() {
        H7.a(store, entry);
    }
}
