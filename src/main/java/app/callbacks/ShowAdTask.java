/*
 * Runnable that passes its single captured M1 reference to M1.c.
 */
package app.callbacks;

import com.inmobi.media.M1;

public final class ShowAdTask implements Runnable {

    public final M1 view;

    public ShowAdTask(M1 view) {
        this.view = view;
    }

    @Override
    public final void run() {
        M1.c(view);
    }

}
