/*
 * Holds a V8 reference and, when run, hands it to the static V8.A without other arguments.
 */
package app.callbacks;

import com.inmobi.media.V8;

public final class LifecycleResumeDelegate implements Runnable {

    public final V8 controller;

    public LifecycleResumeDelegate(V8 resume) {
        this.controller = resume;
    }

    @Override
    public final void run() {
        V8.A(controller);
    }
}
