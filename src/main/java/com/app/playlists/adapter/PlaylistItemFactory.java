package com.app.playlists.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.data.Playlist;

import free.solnoto.net.R;

/**
 * Builds the playlist rows of the track menu and puts a playlist's name in one.
 */
public class PlaylistItemFactory {
    private final LayoutInflater inflater;

    public PlaylistItemFactory(Context context) {
        inflater = LayoutInflater.from(context);
    }

    View createView(ViewGroup parent) {
        return inflater.inflate(R.layout.dialog_playlist_item, parent, false);
    }

    void bind(View view, Playlist playlist) {
        ((TextView) view.findViewById(R.id.text_name)).setText(playlist.getName());
    }
}
