// Stand-in for the Chartboost SDK's (not served) file cache, whose lambda classes in app/listeners call it; it caches nothing.
package com.chartboost.sdk.impl;

public final class m6_2 {
}
