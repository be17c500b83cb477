package app.playlists.presentation;

import actions.ActionConsumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each emitted value, together with the stored mapper, to the track list
 * observer callback.
 */
public final class TrackListObserver implements ActionConsumer {
    public final Function1 mapper;

    public TrackListObserver(final Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final void accept(Object obj) {
        PlaylistsPresenter.setupTrackListObserverCallback(this.mapper, obj);
    }
}
