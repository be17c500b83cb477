// Stand-in for the Chartboost SDK's (not served) touch target, whose lambda classes in app/listeners call it; it is never created.
package com.chartboost.sdk.impl;

public final class og_2 {
}
