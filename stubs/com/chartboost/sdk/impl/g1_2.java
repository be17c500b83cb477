// Stand-in for the Chartboost SDK's (not served) media player wrapper, whose lambda classes in app/listeners call it; it plays nothing and handles no player event.
package com.chartboost.sdk.impl;

import android.media.MediaPlayer;

public final class g1_2 {
    public static void a(g1_2 player, MediaPlayer mediaPlayer) {
    }

    public static boolean a(g1_2 player, MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    public static boolean b(g1_2 player, MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    public void a(MediaPlayer mediaPlayer) {
    }
}
