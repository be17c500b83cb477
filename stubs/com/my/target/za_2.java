// Stand-in for myTarget SDK's class com.my.target.za_2 (myTarget isn't served):
// only the members the tree calls; it does nothing.
package com.my.target;

public class za_2 {
    public static int a(com.my.target.o8_2 p0, com.my.target.o8_2 p1) {
        return 0;
    }
    public static int a(com.my.target.w8_2 p0, com.my.target.w8_2 p1) {
        return 0;
    }
    public static int b(com.my.target.w8_2 p0, com.my.target.w8_2 p1) {
        return 0;
    }
}
