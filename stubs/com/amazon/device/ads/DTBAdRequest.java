// Stand-in for Amazon Publisher Services' ad request (the APS SDK isn't served): only the static field Appodeal's
// AppLovin adapter touches to see whether the SDK is present.
package com.amazon.device.ads;

public final class DTBAdRequest {
    public static Object a;
}
