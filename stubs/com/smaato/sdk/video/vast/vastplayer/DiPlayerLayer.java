// Stand-in for the Smaato SDK's DiPlayerLayer (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; it registers and creates nothing.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;

final class DiPlayerLayer {
    static Object createInstanceS(DiConstructor diConstructor) {
        return null;
    }

    static Object createInstanceT(DiConstructor diConstructor) {
        return null;
    }

    static Object createInstanceW(DiConstructor diConstructor) {
        return null;
    }

    static Object createInstanceX(DiConstructor diConstructor) {
        return null;
    }

    static Object createInstanceY(DiConstructor diConstructor) {
        return null;
    }

    static Object createInstanceZ(DiConstructor diConstructor) {
        return null;
    }

    static void registerEntries(DiRegistry registry) {
    }

    static void registerEntriesV(DiRegistry registry) {
    }
}
