// Stand-in for the audio ad SDK's player interface (com.pelrorio.fenvelia.d_2, not served): loads and
// plays audio ads, shows them in a view and reports through its event bus.
package com.pelrorio.fenvelia;

import android.content.Context;
import android.view.View;

import com.pelrorio.vast.model.VASTInline;

import ad.vast.MediaSelector;
import app.audio.PriorityRegistry;
import ad.vast.VastTracker;
import common.UserProfile;
import fenvelia.player.PlayerContract;
import host.ActivityHolder;
import recognizer.RecognizerFactory;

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

    /** Adds a recognizer module. */
    void k(RecognizerFactory factory);

    /** Removes a recognizer module. */
    void m(RecognizerFactory factory);

    Context getContext();

    FenveliaRequest getRequest();

    UserProfile getUser();

    /** The current inline ad. */
    VASTInline p();

    /** The ad player. */
    PlayerContract j();

    /** The host settings. */
    ActivityHolder d();

    /** The media selector. */
    MediaSelector A();

    /** The event tracker. */
    VastTracker G();

    /** A module or plugin by its id. */
    <T> T f(String id, Class<T> type);

    /** The shown state recorded for a module. */
    PriorityRegistry.Tristate i(String id);

    /** Records whether a module shows. */
    void E(String id, int priority, boolean visible);

    /** Whether the microphone records. */
    boolean x();

    boolean isPlaying();

    /** Opens the ad's link. */
    void open();
}
