// Stand-in for the audio ad SDK's player interface (com.pelrorio.fenvelia.d_2, not served): loads and
// plays audio ads, shows them in a view and reports through its event bus.
package com.pelrorio.fenvelia;

import android.view.View;

public interface d_2 {
    /** The SDK's event bus. */
    FenveliaEvents F();

    /** Starts loading an ad. */
    void preload();

    /** Plays the loaded ad. */
    void play();

    /** Readies playback of the loaded ad (called before play). */
    void g();

    /** Shows the ad in a view. */
    void k(View view);

    /** Takes the ad out of a view. */
    void m(View view);

    /** Sends the request again with the builder's parameters. */
    void e(FenveliaRequest.b_2 builder, boolean replace);
}
