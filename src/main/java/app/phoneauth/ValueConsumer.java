/*
 * Lets a Kotlin Function1 act as an RxJava Consumer; every accepted value is passed to it and the
 * return value ignored.
 */
package app.phoneauth;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ValueConsumer implements Consumer {
    public final Function1 function;

    public ValueConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
