// Stand-in for Chartboost SDK's class com.chartboost.sdk.impl.l_2 (Chartboost isn't served):
// only the members the tree calls; it does nothing.
package com.chartboost.sdk.impl;

public class l_2 {
}
