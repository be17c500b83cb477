/*
 * Function1 callback that ignores its argument, asks the captured PhonePresenter's view to
 * dismiss, and returns Unit.
 */
package countrycode;

import com.app.registration.phone.presentation.PhonePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissFunction implements Function1 {
    public final PhonePresenter presenter;

    public DismissFunction(PhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        PhonePresenter.View view = this.presenter.getView();
        // getView can return null; in that case nothing is dismissed, yet Unit is still returned.
        if (view != null) {
            view.dismiss();
        }
        return Unit.INSTANCE;
    }
}
