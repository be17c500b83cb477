// Stand-in for Verve HyBid's class net.pubnative.lite.sdk.analytics.ReportingEvent
// (absent from the tree copy; HyBid isn't served):
// only the members the tree calls; it does nothing.
package net.pubnative.lite.sdk.analytics;

public class ReportingEvent {
}
