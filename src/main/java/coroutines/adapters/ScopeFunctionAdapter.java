/*
 * Adapts a raw three-argument Kotlin function into ScopeController.handleScope. The first argument
 * is cast to ScopeReceiver, and the other two are forwarded untyped with the captured owner.
 */
package coroutines.adapters;

import kotlin.jvm.functions.Function3;

import scope.ScopeReceiver;

/** @noinspection rawtypes*/
public final class ScopeFunctionAdapter implements Function3 {
    public final ScopeController owner;

    public ScopeFunctionAdapter(ScopeController controller) {
        owner = controller;
    }

    @Override
    public final Object invoke(Object receiver, Object param2, Object param3) {
        ScopeReceiver scopeReceiver = (ScopeReceiver)receiver;

        return ScopeController.handleScope(owner, scopeReceiver, param2, param3);
    }
}
