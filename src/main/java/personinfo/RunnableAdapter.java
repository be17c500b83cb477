/*
 * Implements a_2, whose run takes no input, so the PersonInfoPresenter captured at construction is
 * the only state it uses.
 */
package personinfo;

import sr.a_2;

/**
 * Runs onRemoveAccountSuccessToast on the bound presenter.
 */
public final class RunnableAdapter implements a_2 {
    public final PersonInfoPresenter viewModel;

    public RunnableAdapter(PersonInfoPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        viewModel.onRemoveAccountSuccessToast();
    }
}
