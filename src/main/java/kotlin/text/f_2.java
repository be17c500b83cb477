/*
 * Function adapter forwarding the captured owner and the argument, cast to Integer, to e_2.b.e.
 */
package kotlin.text;

import kotlin.jvm.functions.Function1;

public final class f_2 implements Function1 {
    public final e_2.b b_5;

    public f_2(e_2.b owner) {
        this.b_5 = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        return e_2.b.e(this.b_5, (Integer) obj);
    }
}
