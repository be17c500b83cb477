/*
 * Two-argument adapter passing the captured list and flag, with the CharSequence and Integer
 * arguments, to StringsKt__StringsKt.Y.
 */
package kotlin.text;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class u_2 implements Function2 {
    public final List b;
    public final boolean c;

    public u_2(List list, boolean flag) {
        this.b = list;
        this.c = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return StringsKt__StringsKt.Y(this.b, this.c, (CharSequence) obj, (Integer) obj2);
    }
}
