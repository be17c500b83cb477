package app.authorization.password;

import kotlin.jvm.functions.Function0;

import passwordchange.PasswordRequest;

/**
 * Lazily produces the save-new-password call for the captured request and gateway each time it is
 * invoked.
 */
public final class ResultSupplier implements Function0 {

    public final PasswordRequest owner;

    public final HttpPersonPasswordChangeGateway gateway;

    public ResultSupplier(PasswordRequest lifecycleOwner, HttpPersonPasswordChangeGateway passwordChangeGateway) {
        this.owner = lifecycleOwner;
        this.gateway = passwordChangeGateway;
    }

    @Override
    public final Object invoke() {
        return HttpPersonPasswordChangeGateway.callSaveNewPassword(this.gateway, this.owner);
    }
}
