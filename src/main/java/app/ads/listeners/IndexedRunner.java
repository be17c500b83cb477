/*
 * Runnable that calls b(int) on the held e5_2, using the index fixed at construction.
 */
package app.ads.listeners;

import com.my.target.e5_2;

public final class IndexedRunner implements Runnable {
    public final e5_2 target;
    public final int index;

    public IndexedRunner(e5_2 itemSelector, int i) {
        this.target = itemSelector;
        this.index = i;
    }

    @Override
    public final void run() {
        this.target.b(this.index);
    }
}
