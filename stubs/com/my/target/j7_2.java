// Stand-in for myTarget SDK's class com.my.target.j7_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class j7_2 {
    public static void a(java.lang.String p0, com.my.target.nativeads.banners.NativeBanner p1, android.content.Context p2) {
    }
    public static void a(java.lang.String p0, com.my.target.nativeads.banners.NativePromoBanner p1, android.content.Context p2) {
    }
}
