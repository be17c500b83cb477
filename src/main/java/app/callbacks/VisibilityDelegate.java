/*
 * Captures a V8 and a boolean fixed at construction and passes both to the static V8.B when the
 * Runnable executes.
 */
package app.callbacks;

import com.inmobi.media.V8;

public final class VisibilityDelegate implements Runnable {

    public final V8 controller;
    public final boolean visible;

    public VisibilityDelegate(V8 notifyVisibilityChanged, boolean z) {
        this.controller = notifyVisibilityChanged;
        this.visible = z;
    }

    @Override
    public final void run() {
        V8.B(controller, visible);
    }
}
