/*
 * Adapts a Kotlin Function1 to ActionConsumer. It invokes the function with each accepted value,
 * uncast, and discards whatever it returns.
 */
package app.authorization.binding;

import kotlin.jvm.functions.Function1;

import functions.ActionConsumer;

import com.app.authorization.ui.PhoneNumberBindingActivity;

public final class PhoneSuccessConsumer implements ActionConsumer {
    public final Function1 consumer;

    public PhoneSuccessConsumer(Function1 consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object o) {
        consumer.invoke(o);
    }
}
