// Stand-in for Smaato SDK's class com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource
// (absent from the tree copy; Smaato isn't served):
// only the members the tree calls; it does nothing.
package com.smaato.sdk.core.mvvm.model.om;

public class OMTrackingRemoteSource {
    public static void a(android.view.View p0, com.smaato.sdk.core.openmeasurement.ViewabilityTracker p1) {
    }
    public static void b(android.view.View p0, com.smaato.sdk.core.openmeasurement.ViewabilityTracker p1) {
    }
}
