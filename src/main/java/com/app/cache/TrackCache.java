package com.app.cache;

import androidx.collection.LongSparseArray;

import com.app.Track;

/**
 * The stored copies of the older generation's tracks by their local id.
 */
public class TrackCache {
    private static final TrackCache instance = new TrackCache();

    private final LongSparseArray<Track> tracks = new LongSparseArray<>();

    public static TrackCache getInstance() {
        return instance;
    }

    /** The stored copy, or null where there is none. */
    public synchronized Track getTrack(long id) {
        return tracks.get(id);
    }
}
