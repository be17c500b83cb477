// Stand-in for the Chartboost SDK's (not served) show event, whose lambda classes in app/listeners call it; no ad is ever shown.
package com.chartboost.sdk.events;

public final class ShowEvent {
}
