/*
 * Fans each video playback event out to every VideoMeasurer in the list, in list order. The view
 * lifecycle events and the finish handling come from CompositeViewMeasurer. This class adds no
 * state of its own and iterates the copy-on-write list made by the parent constructor.
 */
package ui.measure;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

public class CompositeVideoMeasurer extends CompositeViewMeasurer<VideoMeasurer, View>
        implements VideoMeasurer {

    /**
     * The parent copies the given list into a CopyOnWriteArrayList, so later changes to the
     * caller's list do not reach this composite.
     */
    public CompositeVideoMeasurer(@NonNull List<VideoMeasurer> measurers) {
        super(measurers);
    }

    @Override
    public void onVideoStarted() {
        // Each loop walks a snapshot of the copy-on-write list. A clear made during the loop
        // therefore does not stop the measurers already in that snapshot from being called.
        for (VideoMeasurer measurer : measurers) {
            measurer.onVideoStarted();
        }
    }

    @Override
    public void onVideoCompleted() {
        for (VideoMeasurer measurer : measurers) {
            measurer.onVideoCompleted();
        }
    }

    @Override
    public void onVideoError() {
        for (VideoMeasurer measurer : measurers) {
            measurer.onVideoError();
        }
    }

    @Override
    public void onVideoProgress(float secondsElapsed, float progress) {
        // The values are forwarded unchanged and are not clamped here. VideoMeasurer only
        // annotates progress and volume as lying between 0 and 1.
        for (VideoMeasurer measurer : measurers) {
            measurer.onVideoProgress(secondsElapsed, progress);
        }
    }

    @Override
    public void onVideoPaused() {
        for (VideoMeasurer measurer : measurers) {
            measurer.onVideoPaused();
        }
    }

    @Override
    public void onVolumeChanged(float volume) {
        for (VideoMeasurer measurer : measurers) {
            measurer.onVolumeChanged(volume);
        }
    }

    @Override
    public void onVideoMuted() {
        for (VideoMeasurer measurer : measurers) {
            measurer.onVideoMuted();
        }
    }

    @Override
    public void onVideoUnmuted() {
        for (VideoMeasurer measurer : measurers) {
            measurer.onVideoUnmuted();
        }
    }

    @Override
    public void onVideoFullscreen() {
        for (VideoMeasurer measurer : measurers) {
            measurer.onVideoFullscreen();
        }
    }
}
