package com.app.liveset.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.livesets.model.ActiveLiveSet;

import java.util.List;

import settings.LiveSetSettings;
import users.LiveSetUser;

/**
 * What the live set's two track pages share: the list of tracks and the set's settings, user and flags.
 */
public abstract class LiveSetTracksFragment<T> extends Fragment {
    private static final String ARG_LIVE_SET = "live_set";

    private ArrayAdapter<T> adapter;
    private LiveSetSettings settings;
    private LiveSetUser user;
    private boolean canAddTracks;
    private boolean canSendMessages;
    private boolean closed;

    protected static <F extends LiveSetTracksFragment<?>> F withLiveSet(F fragment, ActiveLiveSet activeLiveSet) {
        final Bundle args = new Bundle();
        args.putParcelable(ARG_LIVE_SET, activeLiveSet);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        return list;
    }

    public void showTracks(List<T> tracks) {
        adapter.clear();
        adapter.addAll(tracks);
    }

    public void applySettings(LiveSetSettings settings) {
        this.settings = settings;
    }

    public void setUser(LiveSetUser user) {
        this.user = user;
    }

    public void enableAddTracks() {
        canAddTracks = true;
    }

    public void disableAddTracks() {
        canAddTracks = false;
    }

    public void enableMessages() {
        canSendMessages = true;
    }

    public void disableMessages() {
        canSendMessages = false;
    }

    public void onLiveSetClosed() {
        closed = true;
        canAddTracks = false;
        canSendMessages = false;
    }
}
