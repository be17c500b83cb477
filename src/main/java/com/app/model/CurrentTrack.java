/*
 * Copies a media session's metadata into a title, an artist and album art, so callers keep the
 * values after the metadata changes.
 */
package com.app.model;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;

public class CurrentTrack {
    private Bitmap bitmap;
    private final String title;
    private final String artist;

    public CurrentTrack(MediaMetadataCompat metadata) {
        this.title = metadata.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_TITLE);
        this.artist = metadata.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ARTIST);
        this.bitmap = metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ART);
        // A missing or recycled bitmap becomes null. Any other bitmap is copied as a mutable
        // bitmap with the same config, so recycling the metadata's art later leaves this copy
        // usable.
        if (this.bitmap == null || this.bitmap.isRecycled()) {
            this.bitmap = null;
        } else {
            this.bitmap = this.bitmap.copy(this.bitmap.getConfig(), true);
        }
    }

    public String getArtist() {
        return artist;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getTitle() {
        return title;
    }
}
