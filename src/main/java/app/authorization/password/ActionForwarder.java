package app.authorization.password;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import passwordchange.PasswordRequest;

/**
 * Forwards a subscription to the gateway's password-save subscription, passing the request and
 * gateway captured at construction.
 */
public final class ActionForwarder implements SingleOnSubscribe {

    public final PasswordRequest owner;

    public final HttpPersonPasswordChangeGateway gateway;

    public ActionForwarder(PasswordRequest lifecycleOwner, HttpPersonPasswordChangeGateway passwordChangeGateway) {
        this.owner = lifecycleOwner;
        this.gateway = passwordChangeGateway;
    }

    @Override
    public final void subscribe(SingleEmitter phoneCallback) {
        HttpPersonPasswordChangeGateway.subscribeSaveNewPassword(phoneCallback, this.owner, this.gateway);
    }
}
