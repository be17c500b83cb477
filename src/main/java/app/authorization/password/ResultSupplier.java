package app.authorization.password;

import kotlin.jvm.functions.Function0;

import screen.PasswordChangeScreen;

/**
 * Lazily produces the save-new-password call for the captured screen and gateway each time it is
 * invoked.
 */
public final class ResultSupplier implements Function0 {

    public final PasswordChangeScreen owner;

    public final HttpPasswordChangeGateway gateway;

    public ResultSupplier(PasswordChangeScreen lifecycleOwner, HttpPasswordChangeGateway passwordChangeGateway) {
        this.owner = lifecycleOwner;
        this.gateway = passwordChangeGateway;
    }

    @Override
    public final Object invoke() {
        return SaveNewPasswordCoroutine.callSaveNewPassword(this.owner, this.gateway);
    }
}
