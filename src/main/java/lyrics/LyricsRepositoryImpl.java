/*
 * Serves lyrics from an app.lyrics.LyricsRepository and records which track versions had text
 * requested. When lyrics are stored locally, a fetch reads them by the track's lyric ids;
 * otherwise it reads by the track version. Either way the result is cached back, and on the
 * version path the items' ids and types are also written onto the track. deleteLyrics works
 * directly against the lyrics content provider.
 */
package lyrics;

import androidx.annotation.NonNull;

import com.app.App;
import com.app.lyrics.LyricsContentProvider;

import java.util.ArrayList;
import java.util.List;

import analytics2.EventLogger;
import app.analytics4.EventParams;
import app.extensions.AppContextKt;
import app.lyrics.RequestedIdSet;

import net.solnoto.core.model.LyricInfo;
import net.solnoto.core.model.Track;

import reactive.OptionalStream;

public class LyricsRepositoryImpl implements LyricsRepository {

    private final app.lyrics.LyricsRepository localStorage;
    /**
     * Set of track versions for which text was requested; isRemoteAvailable only checks
     * membership.
     */
    private final RequestedIdSet remoteSource;

    public LyricsRepositoryImpl(app.lyrics.LyricsRepository repo, RequestedIdSet requested) {
        localStorage = repo;
        remoteSource = requested;
    }


    @Override
    public boolean isStoredLocally(@NonNull Track track) {
        return localStorage.hasLyrics(track);
    }

    @Override
    public boolean isRemoteAvailable(@NonNull Track track) {
        return remoteSource.contains(track.getVersion());
    }

    @Override
    public OptionalStream<List<LyricItem>> fetchLyrics(@NonNull Track track) {
        // A local copy is read using all of the track's lyric ids.
        if (isStoredLocally(track)) {
            List<Long> ids = new ArrayList<>();
            for (LyricInfo lyric : track.getLyrics()) {
                ids.add(lyric.getId());
            }
            return localStorage.lyricsByIds(ids)
                .doOnResult(new LyricsListConsumer(localStorage));
        }
        // Without a local copy the lookup is by version, and the attached consumer records the ids
        // and types on the track before the items are cached.
        return localStorage.lyricsById(track.getVersion())
            .doOnResult(new LyricsSaveConsumer(this, track));
    }

    /**
     * Static entry used by LyricsSaveConsumer; it updates the track's lyric list first, then
     * caches the items.
     */
    public static void saveFetchedLyrics(LyricsRepositoryImpl impl, Track track, List list) {
        impl.cacheLyrics(track, list);
        impl.localStorage.cacheAll(list);
    }

    /**
     * An empty result leaves the track's existing lyrics untouched instead of clearing them. For
     * example, items with ids 5 and 7 become two LyricInfo entries in that order, replacing the
     * track's list.
     */
    private void cacheLyrics(@NonNull Track track, @NonNull List<LyricItem> items) {
        if (items.size() > 0) {
            List<LyricInfo> lyricInfoList = new ArrayList<>();
            for (LyricItem item : items) {
                lyricInfoList.add(new LyricInfo(item.getId(), item.getLyricType()));
            }
            track.setLyrics(lyricInfoList);
        }
    }

    @Override
    public void requestLyricsText(@NonNull Track track, @NonNull EventLogger logger) {
        // Adding the version makes isRemoteAvailable true for this track; the logged event carries
        // the version and display name.
        remoteSource.add(track.getVersion());
        EventParams params = new EventParams();
        params.putParam("id", String.valueOf(track.getVersion()));
        params.putParam("track_name", track.getDisplayName());

        logger.logEventWithParameters("track_text_request", params);
    }

    /**
     * For each lyric, it removes this track's link, keyed by the track version, and then removes
     * the lyric row only when no link to it remains, so a lyric shared with another track keeps
     * its row. A null or empty lyric list does nothing, and the track's own lyric list is left as
     * it was.
     */
    public void deleteLyrics(@NonNull Track track) {
        if (track.getLyrics() != null && track.getLyrics().size() > 0) {
            for (LyricInfo lyric : track.getLyrics()) {
                String idString = String.valueOf(lyric.getId());
                AppContextKt.getApp(App.getAppContext()).getContentResolver().delete(LyricsContentProvider.trackLyricUri, "track_id = ? AND lyric_id = ?", new String[]{String.valueOf(track.getVersion()), idString});
                // This must run after the link delete above; otherwise the link just being removed
                // would still count and the row would survive.
                AppContextKt.getApp(App.getAppContext()).getContentResolver().delete(LyricsContentProvider.databaseUri, "_id = ? AND _id NOT IN (SELECT lyric_id FROM track_lyric WHERE lyric_id = ?)", new String[]{idString, idString});
            }
        }
    }
}
