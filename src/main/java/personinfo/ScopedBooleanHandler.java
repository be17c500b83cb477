/*
 * Kotlin callback that ignores its argument and calls onPlayQueueCleared on the presenter with the
 * CoroutineScope captured at construction, then returns Unit.
 */
package personinfo;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedBooleanHandler implements Function1 {
    public final CoroutineScope scope;
    public final PersonInfoPresenter viewModel;

    public ScopedBooleanHandler(CoroutineScope scope, PersonInfoPresenter viewModel) {
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
                viewModel.onPlayQueueCleared(scope);
        return kotlin.Unit.INSTANCE;
    }
}
