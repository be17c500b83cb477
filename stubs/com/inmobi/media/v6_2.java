// Stand-in for InMobi SDK's internal class com.inmobi.media.v6_2 (InMobi isn't served):
// only the members the tree calls; it does nothing.
package com.inmobi.media;

public class v6_2 {
    public static void a(com.inmobi.media.ec_2 p0, com.inmobi.media.v6_2 p1, java.lang.String p2) {
    }
    public static void a(com.inmobi.media.v6_2 p0) {
    }
    public static void a(com.inmobi.media.v6_2 p0, java.lang.String p1) {
    }
    public static void b(com.inmobi.media.v6_2 p0) {
    }
    public static void b(com.inmobi.media.v6_2 p0, java.lang.String p1) {
    }
    public static void b(com.inmobi.media.v6_2 p0, java.lang.String p1, java.lang.String p2) {
    }
    public static void c(com.inmobi.media.v6_2 p0) {
    }
    public static void c(com.inmobi.media.v6_2 p0, java.lang.String p1) {
    }
    public static void d(com.inmobi.media.v6_2 p0, java.lang.String p1, java.lang.String p2) {
    }
    public static void f(com.inmobi.media.v6_2 p0, java.lang.String p1, java.lang.String p2) {
    }
}
