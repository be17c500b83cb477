package app.playlists.presentation;

import functions.ActionConsumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each emitted value to the stored mapper.
 */
public final class TrackListObserver implements ActionConsumer {
    public final Function1 mapper;

    public TrackListObserver(final Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final void accept(Object obj) {
        this.mapper.invoke(obj);
    }
}
