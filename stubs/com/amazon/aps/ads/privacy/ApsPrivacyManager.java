// Stand-in for Amazon APS's class com.amazon.aps.ads.privacy.ApsPrivacyManager (Amazon APS isn't served):
// only the members the tree calls; it does nothing.
package com.amazon.aps.ads.privacy;

public class ApsPrivacyManager {
    public static void a(com.amazon.aps.ads.privacy.ApsPrivacyManager p0, android.content.SharedPreferences p1, java.lang.String p2) {
    }
}
