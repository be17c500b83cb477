/*
 * Runnable that keeps one owner reference and passes it to v6_2.c when run.
 */
package app.callbacks;

import com.inmobi.media.v6_2;

public final class CloseTask implements Runnable {

    public final v6_2 owner;

    public CloseTask(v6_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        v6_2.c(owner);
    }

}
