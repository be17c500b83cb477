// Stand-in for InMobi SDK's internal class com.inmobi.media.l9_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class l9_2 {
    public static void a(com.inmobi.media.l9_2 p0) {
    }
    public static void a(com.inmobi.media.l9_2 p0, android.media.MediaPlayer p1) {
    }
    public static void a(com.inmobi.media.l9_2 p0, android.media.MediaPlayer p1, int p2) {
    }
    public static boolean a(com.inmobi.media.l9_2 p0, android.media.MediaPlayer p1, int p2, int p3) {
        return false;
    }
    public static void a(com.inmobi.media.l9_2 p0, android.net.Uri p1) {
    }
    public static void b(com.inmobi.media.l9_2 p0) {
    }
    public static boolean b(com.inmobi.media.l9_2 p0, android.media.MediaPlayer p1, int p2, int p3) {
        return false;
    }
    public static void c(com.inmobi.media.l9_2 p0) {
    }
    public static void c(com.inmobi.media.l9_2 p0, android.media.MediaPlayer p1, int p2, int p3) {
    }
    public static void e(com.inmobi.media.l9_2 p0) {
    }
}
