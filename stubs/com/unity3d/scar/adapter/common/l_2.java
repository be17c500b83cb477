// Stand-in for Unity Ads' class com.unity3d.scar.adapter.common.l_2 (Unity Ads isn't served): only the members the tree calls; it does nothing.
package com.unity3d.scar.adapter.common;

public class l_2 {
    public static Object a(java.lang.Runnable p0) {
        return null;
    }
}
