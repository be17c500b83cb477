/*
 * Kotlin callback that ignores its argument, calls the presenter's navigateToLogin and returns
 * Unit.
 */
package personinfo;

import kotlin.jvm.functions.Function1;


public final class ResultHandler implements Function1 {
    public final PersonInfoPresenter viewModel;

    public ResultHandler(PersonInfoPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        viewModel.navigateToLogin();
        return kotlin.Unit.INSTANCE;
    }
}
