// Stand-in for InMobi SDK's internal class com.inmobi.sdk.SdkInitializationListener (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.sdk;

public class SdkInitializationListener {
}
