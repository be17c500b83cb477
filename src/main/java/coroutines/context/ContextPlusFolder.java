/*
 * Casts the accumulator to a coroutine context and the element to a context element, then passes
 * both to a helper on the context type.
 */
package coroutines.context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextPlusFolder implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object acc, Object element) {
        return CoroutineContext.a_2.a((CoroutineContext) acc, (CoroutineContext.Element) element);
    }
}
