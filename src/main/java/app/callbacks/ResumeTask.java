/*
 * Runnable that passes its single captured M1 reference to M1.g.
 */
package app.callbacks;

import com.inmobi.media.M1;

public final class ResumeTask implements Runnable {

    public final M1 view;

    public ResumeTask(M1 view) {
        this.view = view;
    }

    @Override
    public final void run() {
        M1.g(view);
    }

}
