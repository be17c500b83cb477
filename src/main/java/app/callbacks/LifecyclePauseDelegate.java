/*
 * Keeps a V8 instance and passes it to the static V8.y once the Runnable executes.
 */
package app.callbacks;

import com.inmobi.media.V8;

public final class LifecyclePauseDelegate implements Runnable {

    public final V8 controller;

    public LifecyclePauseDelegate(V8 dismiss) {
        this.controller = dismiss;
    }

    @Override
    public final void run() {
        V8.y(controller);
    }
}
