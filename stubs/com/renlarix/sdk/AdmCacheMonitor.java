// Stand-in for the MobileFuse SDK's AdmCacheMonitor (renamed com.renlarix; its core isn't in the tree): only the
// members its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk;

public final class AdmCacheMonitor {
    public static void runCacheTask(AdmCacheMonitor monitor) {
    }

    public static void runCacheJob(AdmCacheMonitor monitor) {
    }

    public static void runCacheAction(AdmCacheMonitor monitor) {
    }
}
