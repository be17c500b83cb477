/*
 * Function adapter casting its argument to String and passing it to m_2.b.
 */
package kotlin.text;

import kotlin.jvm.functions.Function1;

public final class k_2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return m_2.b((String) obj);
    }
}
