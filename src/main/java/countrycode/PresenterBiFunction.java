/*
 * Two-argument callback for one PhoneRegistrationPresenter. It casts the first value to
 * RequestState and the second to Throwable, then passes both to onVerifyTerminated.
 */
package countrycode;

import kotlin.Unit;
import com.app.registration.phone.presentation.PhoneRegistrationPresenter;

import kotlin.jvm.functions.Function2;

import auth3.RequestState;

public final class PresenterBiFunction implements Function2 {
    public final PhoneRegistrationPresenter presenter;

    public PresenterBiFunction(PhoneRegistrationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Casting null succeeds, so a null state or a null error reaches the presenter as null.
        this.presenter.onVerifyTerminated((RequestState) first, (Throwable) second);
        return Unit.INSTANCE;
    }
}
