package personinfo;

import kotlin.jvm.functions.Function1;

import qr.b_2;

public final class ResultMapper implements Function1 {
    public final PersonInfoPresenterImpl viewModel;

    public ResultMapper(PersonInfoPresenterImpl viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument is cast to b_2 before mapping; any other type throws.
        return PersonInfoPresenterImpl.mapResult(viewModel, (b_2) value);
    }
}
