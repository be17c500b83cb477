/*
 * Adapts SuccessListener by casting the result to Kotlin Unit and passing it to PushInitializer's
 * companion logUnitResult; a result that is not a Unit throws ClassCastException.
 */
package app.logging3;

import app.task.runnable.SuccessListener;

import kotlin.Unit;

public final class SuccessCallback implements SuccessListener {

    @Override
    public final void onSuccess(Object unit) {
        com.app.PushInitializer.Companion.logUnitResult((Unit) unit);
    }
}
