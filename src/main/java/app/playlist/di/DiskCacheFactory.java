/*
 * Holds only a static helper. It asks PlaylistModule.providePlaylistModelRepository for a
 * PlaylistSource built from a ContentResolver and a TrackDatabase, and throws a
 * NullPointerException instead of returning null.
 */
package app.playlist.di;

import android.content.ContentResolver;
import app.cipher.TrackDatabase;
import app.playlist.PlaylistSource;
import inject.Factory;
import dagger.internal.Preconditions;

    public final class DiskCacheFactory implements Factory<PlaylistSource> {

        public static PlaylistSource provideInstance(PlaylistModule module,
                                                        ContentResolver resolver,
                                                        TrackDatabase database) {
            return Preconditions.checkNotNullFromProvides(module.providePlaylistModelRepository(resolver, database));
        }
    }
