// Stand-in for Smaato SDK's class com.smaato.sdk.core.util.notifier.ChangeNotifier
// (absent from the tree copy; Smaato isn't served):
// only the members the tree calls; it does nothing.
package com.smaato.sdk.core.util.notifier;

public class ChangeNotifier {
    public static interface Listener {
        void onNextValue(Object p0);
    }
}
