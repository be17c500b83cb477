// Stand-in for Ogury SDK's internal class com.ogury.ad.internal.ab_2 (Ogury isn't served):
// only the members the tree calls; it does nothing.
package com.ogury.ad.internal;

public class ab_2 {
}
