// Stand-in for Smaato SDK's class com.smaato.sdk.core.openmeasurement.ViewabilityTracker
// (absent from the tree copy; Smaato isn't served):
// only the members the tree calls; it does nothing.
package com.smaato.sdk.core.openmeasurement;

public class ViewabilityTracker {
    public Object stopTracking() {
        return null;
    }
    public Object trackImpression() {
        return null;
    }
    public Object trackLoaded() {
        return null;
    }
}
