// Stand-in for InMobi SDK's internal class com.inmobi.ads.InMobiAdRequestStatus (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
