// Stand-in for the MobileFuse SDK's StabilityHelper (renamed com.renlarix; its core isn't in the tree): only the
// members its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk;

public final class StabilityHelper {
    public static void logException(String message, Throwable error) {
    }
}
