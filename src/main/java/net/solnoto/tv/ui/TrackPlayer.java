package net.solnoto.tv.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import net.solnoto.domain.model.media.MediaItem;

/**
 * Plays a clicked track by handing its stream to the device's audio player.
 */
public class TrackPlayer {

    private final Context context;

    public TrackPlayer(Context context) {
        this.context = context;
    }

    /** False when the item has no stream or no player can take it. */
    public boolean play(MediaItem item) {
        if (item.getStreamUrl() == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse(item.getStreamUrl()), "audio/*")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
