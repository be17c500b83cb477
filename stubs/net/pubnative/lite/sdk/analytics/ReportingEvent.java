// Stand-in for net.pubnative.lite.sdk.analytics.ReportingEvent: only the members the tree calls; it does nothing.
package net.pubnative.lite.sdk.analytics;

public class ReportingEvent {
}
