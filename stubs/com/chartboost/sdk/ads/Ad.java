// Stand-in for the Chartboost SDK's (not served) ad, whose lambda classes in app/listeners call it; nothing ever loads or shows an ad.
package com.chartboost.sdk.ads;

public interface Ad {
}
