/*
 * Opens a media source with MediaMetadataRetriever and reads its artist, title and duration as
 * display strings. The constructor records whether opening succeeded, and every getter returns an
 * empty string when it did not.
 */
package app.logging3;

import android.media.MediaMetadataRetriever;

import androidx.annotation.Nullable;

import timeutil.DurationParser;

public class MediaInfoReader {
    private boolean ready = false;
    private MediaMetadataRetriever retriever;

    public MediaInfoReader(String origin) {
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(origin);
            // ready becomes true only after setDataSource returns without throwing; any failure is
            // logged and leaves it false.
            ready = true;
        } catch (Exception e) {
            Logger2.logException(this, e);
            ready = false;
        }
    }

    private String orEmpty(@Nullable String string) {
        return StringUtils.isNullOrEmpty(string) ? "" : string;
    }

    public String getArtist() {
        return ready ? orEmpty(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)) : "";
    }

    public String getDuration() {
        String duration = ready ? retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) : null;
        // The stored duration is in milliseconds and is cut to whole seconds before formatting, so
        // "215900" becomes 215. A value that is not numeric throws NumberFormatException to the
        // caller.
        return duration != null ? DurationParser.format(Integer.parseInt(duration) / 1000) : "";
    }

    public String getTitle() {
        return ready ? orEmpty(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)) : "";
    }

    public boolean isReady() {
        return ready;
    }

}
