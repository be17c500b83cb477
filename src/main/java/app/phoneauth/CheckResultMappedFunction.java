/*
 * Function1 that casts its argument to PhoneCheckResult and returns whatever
 * PhonePresenter.sendCodeForCheck produces for it, so a check result can be mapped onward.
 */
package app.phoneauth;

import kotlin.jvm.functions.Function1;

import auth3.PhoneCheckResult;

public final class CheckResultMappedFunction implements Function1 {
    public final PhonePresenter presenter;

    public CheckResultMappedFunction(PhonePresenter phonePresenter) {
        this.presenter = phonePresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return this.presenter.sendCodeForCheck((PhoneCheckResult) obj);
    }
}
