// Stand-in for Yandex DivKit's class com.yandex.div.core.view2.DivViewCreator (DivKit isn't served):
// only the members the tree calls; it does nothing.
package com.yandex.div.core.view2;

public class DivViewCreator {
    public static android.view.View a(com.yandex.div.core.view2.DivViewCreator p0) {
        return null;
    }
    public static android.view.View b(com.yandex.div.core.view2.DivViewCreator p0) {
        return null;
    }
    public static android.view.View c(com.yandex.div.core.view2.DivViewCreator p0) {
        return null;
    }
    public static android.view.View d(com.yandex.div.core.view2.DivViewCreator p0) {
        return null;
    }
    public static android.view.View e(com.yandex.div.core.view2.DivViewCreator p0) {
        return null;
    }
    public static android.view.View f(com.yandex.div.core.view2.DivViewCreator p0) {
        return null;
    }
    public static android.view.View g(com.yandex.div.core.view2.DivViewCreator p0) {
        return null;
    }
    public static android.view.View h(com.yandex.div.core.view2.DivViewCreator p0) {
        return null;
    }
    public static android.view.View i(com.yandex.div.core.view2.DivViewCreator p0) {
        return null;
    }
    public static android.view.View j(com.yandex.div.core.view2.DivViewCreator p0) {
        return null;
    }
    public static android.view.View k(com.yandex.div.core.view2.DivViewCreator p0) {
        return null;
    }
    public static android.view.View l(com.yandex.div.core.view2.DivViewCreator p0) {
        return null;
    }
    public static android.view.View m(com.yandex.div.core.view2.DivViewCreator p0) {
        return null;
    }
    public static android.view.View n(com.yandex.div.core.view2.DivViewCreator p0) {
        return null;
    }
    public static android.view.View o(com.yandex.div.core.view2.DivViewCreator p0) {
        return null;
    }
    public static android.view.View p(com.yandex.div.core.view2.DivViewCreator p0) {
        return null;
    }
    public static android.view.View q(com.yandex.div.core.view2.DivViewCreator p0) {
        return null;
    }
    public static android.view.View r(com.yandex.div.core.view2.DivViewCreator p0) {
        return null;
    }
}
