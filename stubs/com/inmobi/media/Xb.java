// Stand-in for InMobi SDK's internal class com.inmobi.media.Xb (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class Xb {
    public static boolean a(android.view.View p0, android.view.MotionEvent p1) {
        return false;
    }
    public static void a(android.webkit.GeolocationPermissions.Callback p0, java.lang.String p1, android.content.DialogInterface p2, int p3) {
    }
    public static void a(android.webkit.JsResult p0, android.content.DialogInterface p1, int p2) {
    }
    public static boolean a(com.inmobi.media.ec_2 p0, com.inmobi.media.Xb p1, android.view.View p2, int p3, android.view.KeyEvent p4) {
        return false;
    }
    public static void b(android.webkit.GeolocationPermissions.Callback p0, java.lang.String p1, android.content.DialogInterface p2, int p3) {
    }
    public static void b(android.webkit.JsResult p0, android.content.DialogInterface p1, int p2) {
    }
    public static void c(android.webkit.JsResult p0, android.content.DialogInterface p1, int p2) {
    }
}
