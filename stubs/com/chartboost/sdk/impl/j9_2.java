// Stand-in for the Chartboost SDK's (not served) clickable view, whose lambda classes in app/listeners call it; it is never created.
package com.chartboost.sdk.impl;

public final class j9_2 {
}
