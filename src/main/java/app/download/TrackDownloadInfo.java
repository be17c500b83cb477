/*
 * Wraps a Track with a mutable selected flag and exposes the id, name and quality check that
 * TrackAudioFormat uses to choose a format.
 */
package app.download;

import androidx.annotation.NonNull;

import net.solnoto.core.model.Track;

public class TrackDownloadInfo {

    @NonNull
    private final Track track;
    /**
     * False until setSelected is called; it only matters for high-quality tracks, where it chooses
     * between the two formats.
     */
    private boolean selected;

    public TrackDownloadInfo(@NonNull Track track) {
        this.track = track;
    }

    @NonNull
    public String getTrackId() {
        // The id is the track's version number as a decimal string.
        return String.valueOf(track.getVersion());
    }

    @NonNull
    public String getTrackName() {
        return track.getDisplayName();
    }

    public boolean isHighQuality() {
        return track.getRules().hasRule(2);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
