package com.app.playlists;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.Track;
import com.app.data.Playlist;

import app.cipher.TrackDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's playlists in the track database, and adding a track to one of them.
 */
public class PlaylistStorage {
    private final TrackDatabase database;

    public PlaylistStorage(Context context) {
        database = TrackDatabase.getInstance(context);
    }

    public List<Playlist> getPlaylists() {
        List<Playlist> playlists = new ArrayList<>();
        try (Cursor cursor = database.getReadableDatabase().rawQuery(
                "SELECT _id, name, position, image_path, need_download FROM playlist"
                        + " WHERE visible_for_user = ? ORDER BY position", new String[]{"1"})) {
            while (cursor.moveToNext()) {
                playlists.add(new Playlist(cursor.getLong(0), cursor.getString(1), 0, cursor.getInt(2),
                        cursor.getString(3), cursor.getInt(4) == 1));
            }
        }
        return playlists;
    }

    /** Puts the track at the end of the playlist; false where the database refuses it. */
    public boolean addTrack(Playlist playlist, Track track) {
        SQLiteDatabase db = database.getWritableDatabase();
        long position;
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM track_playlist WHERE playlist_id = ?",
                new String[]{String.valueOf(playlist.getId())})) {
            position = cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
        ContentValues values = new ContentValues();
        values.put("track_id", track.getLocalId());
        values.put("playlist_id", playlist.getId());
        values.put("position", position);
        return db.insert("track_playlist", null, values) != -1;
    }
}
