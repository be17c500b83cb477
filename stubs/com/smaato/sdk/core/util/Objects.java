// Stand-in for the Smaato SDK's Objects (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; its null check.
package com.smaato.sdk.core.util;

public final class Objects {
    private Objects() {
    }

    public static <T> T requireNonNull(T value) {
        return java.util.Objects.requireNonNull(value);
    }
}
