/*
 * Adapts a Kotlin callback to the sr.e_2 consumer shape by casting each accepted value to
 * Throwable and forwarding it to PersonInfoInteractorImpl.acceptValue.
 */
package app.authorization.personinfo;

import kotlin.jvm.functions.Function1;

public final class ErrorConsumer implements sr.e_2 {
    public final Function1 function;

    @Override
    public final void accept(Object obj) {
        PersonInfoInteractorImpl.acceptValue(this.function, (Throwable) obj);
    }

    public ErrorConsumer(Function1 function1) {
        this.function = function1;
    }
}
