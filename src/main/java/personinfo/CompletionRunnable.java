package personinfo;

import sr.a_2;

/**
 * Runs PersonInfoPresenterImpl.completeAction on the bound presenter.
 */
public final class CompletionRunnable implements a_2 {
    public final PersonInfoPresenterImpl viewModel;

    public CompletionRunnable(PersonInfoPresenterImpl viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        PersonInfoPresenterImpl.completeAction(viewModel);
    }
}
