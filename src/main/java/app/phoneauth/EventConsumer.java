/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: each accepted value goes to the function and
 * its result is dropped.
 */
package app.phoneauth;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class EventConsumer implements Consumer {
    public final Function1 function;

    public EventConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
