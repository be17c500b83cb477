/*
 * Casts the accumulator to a String and the element to a coroutine context element, then hands
 * both to a helper and returns its result.
 */
package coroutines.context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextNameFolder implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object acc, Object element) {
        return kotlin.coroutines.c_2.b((String) acc, (CoroutineContext.Element) element);
    }
}
