/*
 * Function1 that turns a CharSequence into a String with toString; any other argument fails the
 * cast.
 */
package app.phoneauth;

import kotlin.jvm.functions.Function1;

public final class AsStringFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((CharSequence) obj).toString();
    }
}
