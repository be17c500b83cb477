/*
 * Reads playlists through a ContentResolver and delivers them as one list. getPlaylists wraps
 * loadPlaylists in a t_2 source, so the query runs only when the callback receives an emitter.
 * loadPlaylists converts the cursor, with the Resources, into Category objects.
 */
package app.playlist.dialog;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.database.Cursor;

import androidx.annotation.NonNull;

import app.playback.Category;

import com.app.data.source.PlaylistContract;

import java.util.ArrayList;
import java.util.List;

import mr.t_2;
import mr.u_2;
import mr.w_2;

public class ContentResolverPlaylistSource implements UserPlaylistsSource {
    private final ContentResolver contentResolver;
    private final Resources resources;

    public ContentResolverPlaylistSource(ContentResolver contentResolver, Resources resources) {
        this.contentResolver = contentResolver;
        this.resources = resources;
    }

    @Override // app.playlist.dialog.UserPlaylistsSource
    @NonNull
    public t_2<List<Category>> getPlaylists() {
        return t_2.c(new w_2<List<Category>>() {
            @Override
            public void a(u_2<List<Category>> emitter) throws Exception {
                ContentResolverPlaylistSource.this.loadPlaylists(emitter);
            }
        });
    }

    // Emits the playlists visible to the user, ordered by position, with their track counts
    void loadPlaylists(u_2<List<Category>> emitter) throws Exception {
        // Selects only rows whose visible_for_user is 1; the count column tallies
        // track_playlist.track_id entries per row.
        Cursor query = this.contentResolver.query(PlaylistContract.Playlists.CONTENT_URI,
                new String[]{"_id", "name", "description", "color", "image_path", "need_download",
                        "count(track_playlist.track_id) as _count"},
                "visible_for_user = ?", new String[]{"1"}, "playlist.position");
        List<Category> arrayList = new ArrayList<>();
        // A null cursor still emits an empty list rather than failing.
        if (query != null) {
            arrayList = Category.fromCursor(query, this.resources);
            query.close();
        }
        // A disposed emitter gets nothing, so late results are dropped.
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onSuccess(arrayList);
    }
}
