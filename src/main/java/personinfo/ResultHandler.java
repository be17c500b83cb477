package personinfo;

import kotlin.jvm.functions.Function1;

import qr.b_2;

public final class ResultHandler implements Function1 {
    public final PersonInfoPresenterImpl viewModel;

    public ResultHandler(PersonInfoPresenterImpl viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument is cast to b_2, so any other type throws ClassCastException.
        return PersonInfoPresenterImpl.handleResult(viewModel, (b_2) value);
    }
}
