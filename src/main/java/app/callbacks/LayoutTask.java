/*
 * Runnable pairing a host with an Android RelativeLayout and handing both to E1.a, the overload
 * that takes a layout.
 */
package app.callbacks;

import android.widget.RelativeLayout;

import com.inmobi.media.E1;

public final class LayoutTask implements Runnable {

    public final E1 host;

    public final RelativeLayout layout;

    public LayoutTask(E1 host, RelativeLayout layout) {
        this.host = host;
        this.layout = layout;
    }

    @Override
    public final void run() {
        E1.a(host, layout);
    }

}
