package app.ui.player;

import kotlin.jvm.functions.Function0;

/**
 * Function0 wrapper; invoking it returns the fragment's page type as a string.
 */
public final class CallbackFunction implements Function0 {

    public CallbackFunction(PlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return PlayerFragment.getPageTypeString(owner);
    }

    public final PlayerFragment owner;
}
