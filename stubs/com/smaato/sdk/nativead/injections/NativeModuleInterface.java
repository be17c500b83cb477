// Stand-in for Smaato SDK's class com.smaato.sdk.nativead.injections.NativeModuleInterface
// (absent from the tree copy; Smaato isn't served):
// only the members the tree calls; it does nothing.
package com.smaato.sdk.nativead.injections;

public class NativeModuleInterface {
    public static Object a(com.smaato.sdk.core.di.DiConstructor p0) {
        return null;
    }
    public static void b(com.smaato.sdk.nativead.injections.NativeModuleInterface p0, com.smaato.sdk.core.di.DiRegistry p1) {
    }
    public static Object c(com.smaato.sdk.core.di.DiConstructor p0) {
        return null;
    }
    public static Object d(com.smaato.sdk.core.di.DiConstructor p0) {
        return null;
    }
    public static Object e(com.smaato.sdk.core.di.DiConstructor p0) {
        return null;
    }
    public static Object f(com.smaato.sdk.nativead.injections.NativeModuleInterface p0, com.smaato.sdk.core.di.DiConstructor p1) {
        return null;
    }
}
