// Stand-in for the Kotlin runtime's kotlin.jvm.internal.Intrinsics under its old renamed name
// kotlin.f.b.l (d = checkParameterIsNotNull, b = checkExpressionValueIsNotNull): hands on to the served one.
package kotlin.f.b;

import kotlin.jvm.internal.Intrinsics;

public final class l {
    private l() {
    }

    public static void d(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void b(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
