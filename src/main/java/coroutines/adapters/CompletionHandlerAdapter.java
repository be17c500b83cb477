/*
 * Adapts a raw three-argument Kotlin function into ScopeController.ScopeCompletion.onComplete. It
 * passes along the controller and the completion step captured at construction.
 */
package coroutines.adapters;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

/** @noinspection rawtypes*/
public final class CompletionHandlerAdapter implements Function3 {
    public final ScopeController controller;
    public final ScopeController.ScopeCompletion completionStep;

    public CompletionHandlerAdapter(ScopeController scopeController, ScopeController.ScopeCompletion scopeCompletion) {
        controller = scopeController;
        completionStep = scopeCompletion;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        // The arguments must arrive as Throwable, Unit and CoroutineContext, in that order. Any
        // other types throw ClassCastException before onComplete is reached.
        Throwable throwable = (Throwable)param1;
        Unit unit = (Unit)param2;
        CoroutineContext coroutineContext = (CoroutineContext)param3;

        return ScopeController.ScopeCompletion.onComplete(controller, completionStep, throwable, unit, coroutineContext);
    }
}
