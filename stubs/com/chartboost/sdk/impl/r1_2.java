// Stand-in for the Chartboost SDK's (not served) response listener, whose lambda classes in app/listeners call it; it hears nothing.
package com.chartboost.sdk.impl;

public final class r1_2 {
}
