/*
 * Kotlin callback that casts its argument to Throwable, passes it to the presenter's
 * onRemoveAccountErrorToast and returns Unit.
 */
package personinfo;

import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function1 {
    public final PersonInfoPresenter viewModel;

    public ErrorHandler(PersonInfoPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        viewModel.onRemoveAccountErrorToast((Throwable) value);
        return kotlin.Unit.INSTANCE;
    }
}
