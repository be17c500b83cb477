package personinfo;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Binds a coroutine scope and presenter so that a Boolean result can be handled inside that scope.
 */
public final class ScopedBooleanHandler implements Function1 {
    public final CoroutineScope scope;
    public final PersonInfoPresenterImpl viewModel;

    public ScopedBooleanHandler(CoroutineScope scope, PersonInfoPresenterImpl viewModel) {
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast to Boolean lets null through, so onResult has to handle a null value.
        return PersonInfoPresenterImpl.ScopedBooleanCallback.onResult(scope, viewModel, (Boolean) value);
    }
}
