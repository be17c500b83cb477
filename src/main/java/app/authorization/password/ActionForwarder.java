package app.authorization.password;

import callback.PhoneCallback;
import callback.PhoneSubmitListener;

import screen.PasswordChangeScreen;

/**
 * Forwards a phone submit to the gateway's password-save subscription, passing the screen and
 * gateway captured at construction.
 */
public final class ActionForwarder implements PhoneSubmitListener {

    public final PasswordChangeScreen owner;

    public final HttpPasswordChangeGateway gateway;

    public ActionForwarder(PasswordChangeScreen lifecycleOwner, HttpPasswordChangeGateway passwordChangeGateway) {
        this.owner = lifecycleOwner;
        this.gateway = passwordChangeGateway;
    }

    @Override
    public final void onSubmit(PhoneCallback phoneCallback) {
        HttpPasswordChangeGateway.subscribeSaveNewPassword(this.owner, this.gateway, phoneCallback);
    }
}
