// Stand-in for the Chartboost SDK's (not served) cache file filter of m6_2, whose lambda classes in app/listeners call it; it keeps no file.
package com.chartboost.sdk.impl;

import java.io.File;

public final class m6_2$g {
    public static boolean a(m6_2 manager, File file) {
        return false;
    }
}
