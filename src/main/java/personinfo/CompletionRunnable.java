package personinfo;

import sr.a_2;

/**
 * Closes the view of the bound presenter.
 */
public final class CompletionRunnable implements a_2 {
    public final PersonInfoPresenter viewModel;

    public CompletionRunnable(PersonInfoPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        viewModel.closeView();
    }
}
