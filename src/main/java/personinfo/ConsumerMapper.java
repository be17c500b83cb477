/*
 * Lets a Kotlin Function1 serve as an e_2 consumer: accept passes the value straight to invoke and
 * discards its result.
 */
package personinfo;

import kotlin.jvm.functions.Function1;

import sr.e_2;

public final class ConsumerMapper implements e_2 {
    public final Function1 callback;

    public ConsumerMapper(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        callback.invoke(value);
    }
}
