/*
 * Adapts FailureListener so that each reported Throwable is passed on to PushInitializer's
 * companion logThrowable.
 */
package app.logging3;

import app.task.runnable.FailureListener;

public final class FailureCallback implements FailureListener {

    @Override
    public final void onFailure(Throwable error) {
        com.app.PushInitializer.Companion.logThrowable(error);
    }
}
