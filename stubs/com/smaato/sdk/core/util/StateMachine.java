// Stand-in for Smaato SDK's class com.smaato.sdk.core.util.StateMachine
// (absent from the tree copy; Smaato isn't served):
// only the members the tree calls; it does nothing.
package com.smaato.sdk.core.util;

public class StateMachine {
    public static interface Listener {
        void onStateChanged(Object p0, Object p1, com.smaato.sdk.core.util.Metadata p2);
    }
}
