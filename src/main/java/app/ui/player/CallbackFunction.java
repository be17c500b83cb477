package app.ui.player;

import kotlin.jvm.functions.Function0;

/**
 * Function0 wrapper; invoking it calls the fragment's callback handler and returns that result.
 */
public final class CallbackFunction implements Function0 {

    public CallbackFunction(PlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return PlayerFragment.onCallbackInvoked(owner);
    }

    public final PlayerFragment owner;
}
