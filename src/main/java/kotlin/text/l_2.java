/*
 * Function adapter forwarding the captured string and the argument, cast to String, to m_2.d.
 */
package kotlin.text;

import kotlin.jvm.functions.Function1;

public final class l_2 implements Function1 {
    public final String b;

    public l_2(String str) {
        this.b = str;
    }

    @Override
    public final Object invoke(Object obj) {
        return m_2.d(this.b, (String) obj);
    }
}
