/*
 * Callback contract for video playback changes; it extends Serializable, so implementations can be
 * written out with serialized state.
 */
package vast.events;

import androidx.annotation.FloatRange;

import java.io.Serializable;

public interface VideoListener extends Serializable {

    /**
     * volume is a fraction from 0 to 1, as in onVideoVolumeChanged.
     */
    void onVideoStarted(float duration, @FloatRange(from = 0f, to = 1f) float volume);

    void onVideoCompleted();

    void onVideoSkipped();

    void onVideoPaused();

    void onVideoResumed();

    void onVideoMuted();

    void onVideoVolumeChanged(@FloatRange(from = 0f, to = 1f) float volume);

    void onVideoUnmuted();

    void onVideoRewound();
}
