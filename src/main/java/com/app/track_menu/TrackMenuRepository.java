package com.app.track_menu;

import com.app.Track;

import java.io.File;

/**
 * Removes a downloaded track's file from the device.
 */
public class TrackMenuRepository {

    public void removeTrack(Track track) {
        if (track.hasFilePath()) {
            new File(track.getFilePath()).delete();
        }
        track.setFilePath(null);
        track.setDownloaded(false);
    }
}
