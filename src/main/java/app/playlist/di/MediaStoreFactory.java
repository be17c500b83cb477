/*
 * Holds only a static helper. It builds an app.playlist4.PlaylistRepository through
 * PlaylistModule.providePlaylistTracksStorage from a ContentResolver, a TrackDatabase and a
 * Context, and throws a NullPointerException if the module returns null.
 */
package app.playlist.di;

import android.content.ContentResolver;
import android.content.Context;
import app.cipher.TrackDatabase;
import app.playlist4.PlaylistRepository;
import inject.Factory;
import dagger.internal.Preconditions;

    public final class MediaStoreFactory implements Factory<PlaylistRepository> {

        public static PlaylistRepository provideInstance(PlaylistModule module,
                                                      ContentResolver resolver,
                                                      TrackDatabase database,
                                                      Context context) {
            return Preconditions.checkNotNullFromProvides(module.providePlaylistTracksStorage(resolver, database, context));
        }
    }
