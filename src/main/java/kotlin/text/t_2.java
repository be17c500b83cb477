/*
 * Two-argument adapter passing the captured char array and flag, with the CharSequence and Integer
 * arguments, to StringsKt__StringsKt.X.
 */
package kotlin.text;

import kotlin.jvm.functions.Function2;

public final class t_2 implements Function2 {
    public final char[] b;
    public final boolean c;

    public t_2(char[] chars, boolean flag) {
        this.b = chars;
        this.c = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return StringsKt__StringsKt.X(this.b, this.c, (CharSequence) obj, (Integer) obj2);
    }
}
