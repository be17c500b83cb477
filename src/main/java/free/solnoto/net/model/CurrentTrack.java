/*
 * Takes a snapshot of the title, artist and artwork of a MediaMetadataCompat when it is
 * constructed.
 */
package free.solnoto.net.model;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;

public class CurrentTrack {

    private final String title;
    private final String artist;
    private Bitmap bitmap;

    public CurrentTrack(MediaMetadataCompat metadata) {
        title = metadata.getString(android.media.MediaMetadata.METADATA_KEY_TITLE);
        artist = metadata.getString(android.media.MediaMetadata.METADATA_KEY_ARTIST);
        // Artwork is copied into a new mutable bitmap, so this object keeps a usable image even if
        // the metadata's bitmap is recycled later. A missing or already recycled bitmap becomes
        // null.
        bitmap = metadata.getBitmap(android.media.MediaMetadata.METADATA_KEY_ART);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap = bitmap.copy(bitmap.getConfig(), true);
        } else {
            bitmap = null;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
