/*
 * Adapts a raw one-argument Kotlin function into ScopeController.ScopeCompletion.onError. It casts
 * the argument to Throwable and passes along the controller and step captured at construction.
 */
package coroutines.adapters;

import kotlin.jvm.functions.Function1;

/** @noinspection rawtypes*/
public final class ExceptionHandlerAdapter implements Function1 {
    public final ScopeController controller;
    public final ScopeController.ScopeCompletion step;

    public ExceptionHandlerAdapter(ScopeController scopeController, ScopeController.ScopeCompletion scopeCompletion) {
        controller = scopeController;
        step = scopeCompletion;
    }

    @Override
    public final Object invoke(Object param1) {
        Throwable throwable = (Throwable)param1;

        return ScopeController.ScopeCompletion.onError(controller, step, throwable);
    }
}
