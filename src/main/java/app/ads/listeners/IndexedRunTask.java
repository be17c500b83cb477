/*
 * Binds a y4_2.a_2 callback and an int index so that run passes both to the static y4_2.a_2.a.
 */
package app.ads.listeners;

import com.my.target.y4_2;

public final class IndexedRunTask implements Runnable {

    public final y4_2.a_2 callback;
    public final int index;

    public IndexedRunTask(y4_2.a_2 callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void run() {
        // The index goes through exactly as given at construction; no range is checked here.
        y4_2.a_2.a(callback, index);
    }
}
