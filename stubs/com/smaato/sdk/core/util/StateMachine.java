// Stand-in for the Smaato SDK's StateMachine (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; the listener of its state changes.
package com.smaato.sdk.core.util;

public final class StateMachine {
    public interface Listener<State> {
        void onStateChanged(State oldState, State newState, Metadata metadata);
    }
}
