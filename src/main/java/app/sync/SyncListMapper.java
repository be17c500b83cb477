/*
 * Mapping function that casts its argument to List and passes it with the captured syncer to
 * PlaylistSyncer.uploadChanges, returning that result.
 */
package app.sync;

import java.util.List;

import sr.f_2;

public final class SyncListMapper implements f_2 {
    public final PlaylistSyncer syncer;

    public SyncListMapper(PlaylistSyncer playlistSyncer) {
        this.syncer = playlistSyncer;
    }

    @Override
    public final Object apply(Object object) {
        return PlaylistSyncer.uploadChanges(this.syncer, (List) object);
    }
}
