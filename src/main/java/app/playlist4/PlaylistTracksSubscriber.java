/*
 * Defers a track query: it holds the projection, selection and arguments, and when its a method is
 * called with an emitter it runs SqlPlaylistRepository.queryTracks on the captured repository,
 * which delivers the track list to that emitter.
 */
package app.playlist4;

import mr.u_2;
import mr.w_2;

public final class PlaylistTracksSubscriber implements w_2 {
    public final String[] projection;
    public final String selection;
    public final String[] selectionArgs;
    public final SqlPlaylistRepository source;

    public PlaylistTracksSubscriber(SqlPlaylistRepository repository, String[] projection, String selection, String[] selectionArgs) {
        this.source = repository;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }

    @Override
    public final void a(u_2 emitter) {
        SqlPlaylistRepository.queryTracks(this.source, this.projection, this.selection, this.selectionArgs, emitter);
    }
}
