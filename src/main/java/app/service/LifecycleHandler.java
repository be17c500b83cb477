/*
 * Lifecycle hooks whose constructor, start and stop all do nothing.
 */
package app.service;

import android.content.Context;

public class LifecycleHandler {
    public LifecycleHandler(Context context) {
    }

    public void start() {
    }

    public void stop() {
    }
}
