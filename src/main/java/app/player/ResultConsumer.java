/*
 * Adapts a Kotlin one-argument function to the e_2 interface, so a lambda can be passed where an
 * e_2 is expected; invoke's return value is dropped.
 */
package app.player;

import kotlin.jvm.functions.Function1;

import sr.e_2;

public final class ResultConsumer implements e_2 {
    public final Function1 callback;

    public ResultConsumer(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void accept(Object object) {
        // Forwards every value to the captured callback.
        this.callback.invoke(object);
    }
}
