/*
 * Adapts a raw three-argument Kotlin function into a call to the static
 * ScopeController.handleCancellation. The call also passes the owner and task state captured at
 * construction. The first argument is cast to Throwable and the third to CoroutineContext, while
 * the second passes through untyped.
 */
package coroutines.adapters;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

/** @noinspection rawtypes*/
public final class CancellationHandlerAdapter implements Function3 {
    public final ScopeController owner;
    public final Object taskState;

    public CancellationHandlerAdapter(ScopeController controller, Object obj) {
        owner = controller;
        taskState = obj;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        Throwable throwable = (Throwable)param1;
        CoroutineContext coroutineContext = (CoroutineContext)param3;

        return ScopeController.handleCancellation(owner, taskState, throwable, param2, coroutineContext);
    }
}
