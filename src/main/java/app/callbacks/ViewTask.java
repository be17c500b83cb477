/*
 * Runnable that keeps one m6_2 reference and passes it to m6_2.b.
 */
package app.callbacks;

import com.inmobi.media.m6_2;

public final class ViewTask implements Runnable {

    public final m6_2 owner;

    public ViewTask(m6_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        m6_2.b(owner);
    }

}
