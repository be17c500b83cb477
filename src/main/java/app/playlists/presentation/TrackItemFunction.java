/*
 * Single-argument callback bound to a presenter, a track and that track's position; each
 * invocation calls playAt on the presenter with them and the Boolean it receives.
 */
package app.playlists.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.solnoto.core.model.Track;

public final class TrackItemFunction implements Function1 {
    public final PlaylistsSearchPresenterImpl builder;
    public final Track track;
    public final int position;

    public TrackItemFunction(final PlaylistsSearchPresenterImpl builder, final Track track, final int position) {
        this.builder = builder;
        this.track = track;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Boolean, so any other type throws ClassCastException before
        // playAt runs.
        this.builder.playAt(this.track, this.position, (Boolean) obj);
        return Unit.INSTANCE;
    }
}
