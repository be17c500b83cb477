// Stand-in for Verve HyBid's class net.pubnative.lite.sdk.analytics.ReportingController
// (absent from the tree copy; HyBid isn't served):
// only the members the tree calls; it does nothing.
package net.pubnative.lite.sdk.analytics;

public class ReportingController {
    public static void a(net.pubnative.lite.sdk.analytics.ReportingController p0, net.pubnative.lite.sdk.analytics.tracker.ReportingTracker p1) {
    }
    public static void b(net.pubnative.lite.sdk.analytics.ReportingController p0, net.pubnative.lite.sdk.analytics.ReportingEvent p1) {
    }
}
