/*
 * Defers passing the stored W9 instance to the static W9.a until the Runnable is executed.
 */
package app.callbacks;

import com.inmobi.media.W9;

public final class CollectDelegate implements Runnable {

    public final W9 collector;

    public CollectDelegate(W9 collect) {
        this.collector = collect;
    }

    @Override
    public final void run() {
        W9.a(collector);
    }
}
