package personinfo;

import sr.a_2;

/**
 * Runs PersonInfoPresenterImpl.runAction on the bound presenter.
 */
public final class RunnableAdapter implements a_2 {
    public final PersonInfoPresenterImpl viewModel;

    public RunnableAdapter(PersonInfoPresenterImpl viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        PersonInfoPresenterImpl.runAction(viewModel);
    }
}
