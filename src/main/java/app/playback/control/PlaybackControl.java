/*
 * Declares two operations: refresh, and setEnabled, which takes a boolean flag.
 */
package app.playback.control;

public interface PlaybackControl {
    void refresh();

    void setEnabled(boolean z);
}
