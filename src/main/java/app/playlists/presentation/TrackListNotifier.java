package app.playlists.presentation;

import functions.ActionConsumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each emitted value to the stored mapper.
 */
public final class TrackListNotifier implements ActionConsumer {
    public final Function1 mapper;

    public TrackListNotifier(final Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final void accept(Object obj) {
        this.mapper.invoke(obj);
    }
}
