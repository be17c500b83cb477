/*
 * Kotlin callback that discards the value it receives, calls navigateToLogin on the presenter and
 * returns Unit.
 */
package personinfo;

import kotlin.jvm.functions.Function1;


public final class ResultMapper implements Function1 {
    public final PersonInfoPresenter viewModel;

    public ResultMapper(PersonInfoPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        viewModel.navigateToLogin();
        return kotlin.Unit.INSTANCE;
    }
}
