/*
 * Function2 that ignores its first argument and returns the second cast to String.
 */
package app.phoneauth;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UnitStringFunction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return (String) obj2;
    }
}
