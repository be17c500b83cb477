// Stand-in for the Kotlin standard library's collection functions (CollectionsKt) under the renamed
// name kotlin.collections.o_2 (O0 = toList): hands on to the served ones.
package kotlin.collections;

import java.util.List;

public final class o_2 {
    private o_2() {
    }

    public static <T> List<T> O0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
