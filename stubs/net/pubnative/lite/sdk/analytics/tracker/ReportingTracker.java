// Stand-in for net.pubnative.lite.sdk.analytics.tracker.ReportingTracker: only the members the tree calls; it does nothing.
package net.pubnative.lite.sdk.analytics.tracker;

public class ReportingTracker {
}
