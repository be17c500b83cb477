// Stand-in for Smaato SDK's class com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor
// (absent from the tree copy; Smaato isn't served):
// only the members the tree calls; it does nothing.
package com.smaato.sdk.richmedia.mraid.interactor;

public class MraidInteractor {
    public static void A(com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor p0, android.graphics.Rect p1) {
    }
    public static void B(com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor p0, java.lang.Boolean p1) {
    }
    public static void C(android.graphics.Rect p0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p1) {
    }
    public static void D(java.lang.String p0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p1) {
    }
    public static void E(android.graphics.Rect p0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p1) {
    }
    public static void F(android.graphics.Rect p0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p1) {
    }
    public static void G(com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p0) {
    }
    public static void H(com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor p0, com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties p1) {
    }
    public static void a(com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor p0, java.util.List p1) {
    }
    public static void b(com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation p0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p1) {
    }
    public static void c(com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor p0, com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties p1) {
    }
    public static void d(com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p0) {
    }
    public static void e(com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor p0, android.graphics.Rect p1) {
    }
    public static void f(com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor p0, android.graphics.Rect p1) {
    }
    public static void g(com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor p0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p1) {
    }
    public static void h(com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor p0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p1) {
    }
    public static void i(com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor p0, android.graphics.Rect p1) {
    }
    public static void j(com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties p0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p1) {
    }
    public static void k(java.lang.Boolean p0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p1) {
    }
    public static void l(android.graphics.Rect p0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p1) {
    }
    public static void m(java.lang.String p0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p1) {
    }
    public static void n(com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties p0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p1) {
    }
    public static void o(com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p0) {
    }
    public static void p(java.lang.String p0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p1) {
    }
    public static void q(com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties p0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p1) {
    }
    public static void r(com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p0) {
    }
    public static void s(com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor p0, com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory.State p1, com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory.State p2, com.smaato.sdk.core.util.Metadata p3) {
    }
    public static void t(com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor p0, com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel p1) {
    }
    public static void u(com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel p0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p1) {
    }
    public static void v(com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor p0, com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory.State p1) {
    }
    public static void w(java.util.List p0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p1) {
    }
    public static void x(com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType p0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p1) {
    }
    public static void y(com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory.State p0, com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor.Callback p1) {
    }
    public static void z(com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor p0, com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation p1) {
    }
    public static class Callback {
        public Object processCollapse() {
            return null;
        }
        public Object processHide() {
            return null;
        }
        public Object processLoadCompleted() {
            return null;
        }
        public Object processRestoreOriginalOrientation() {
            return null;
        }
        public Object processVisibilityParamsCheck() {
            return null;
        }
    }
}
