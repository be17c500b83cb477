/*
 * Extends the view measurer callbacks with video playback events for a plain View. Progress and
 * volume are annotated to lie between 0 and 1.
 */
package ui.measure;

import android.view.View;

import androidx.annotation.FloatRange;

public interface VideoMeasurer extends ViewMeasurer<View> {
    void onVideoStarted();

    void onVideoCompleted();

    void onVideoError();

    void onVideoProgress(float secondsElapsed, @FloatRange(from = 0, to = 1) float progress);

    void onVideoPaused();

    void onVolumeChanged(@FloatRange(from = 0, to = 1) float volume);

    void onVideoMuted();

    void onVideoUnmuted();

    void onVideoFullscreen();
}
