// Stand-in for the Chartboost SDK's (not served) request, whose lambda classes in app/listeners call it; none is ever made.
package com.chartboost.sdk.impl;

public final class x2_2 {
}
