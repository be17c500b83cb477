/*
 * Combines a network source with two content-provider stores to serve lyrics. lyricsByIds first
 * tries the stores through LyricsEmitter, which calls emitCachedOrRemote, and passes the network
 * fetch to orElse, while lyricsById always goes to the network. Writing fetched lyrics into the
 * cache store is left to callers through cacheAll.
 */
package app.lyrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import lyrics.LyricItem;
import reactive.OptionalStream;
import reactive.PhoneVerifyListener;

import net.solnoto.core.model.Track;

public class LyricsRepository {

    private final LyricsRemoteSource remoteSource;
    private final LyricsStore fallbackStore;
    private final LyricsStore cacheStore;

    public LyricsRepository(@NonNull LyricsRemoteSource lyricsRemoteSource,
                            @NonNull RemoteLyricsStore lyricsProviderStore,
                            @NonNull LocalLyricsStore lyricsCacheStore) {
        this.remoteSource = lyricsRemoteSource;
        this.fallbackStore = lyricsProviderStore;
        this.cacheStore = lyricsCacheStore;
    }

    @NonNull
    private OptionalStream<List<LyricItem>> remoteByIds(@NonNull List<Long> lyricsIds) {
        return OptionalStream.create(new LyricsEmitter(this, lyricsIds));
    }

    /**
     * Checks the cache store, then the fallback store only if the cache returned null. Any
     * non-null list, even an empty one, is emitted as success, and two nulls complete the stream
     * empty. Exceptions go to onError unless the listener is disposed.
     */
    public static void emitCachedOrRemote(LyricsRepository repository, List list, PhoneVerifyListener phoneVerifyListener) {
        try {
            if (!phoneVerifyListener.isDisposed()) {
                List loadByIds = repository.cacheStore.loadByIds(list);
                if (loadByIds == null) {
                    loadByIds = repository.fallbackStore.loadByIds(list);
                }
                if (!phoneVerifyListener.isDisposed()) {
                    if (loadByIds != null) {
                        phoneVerifyListener.onSuccess(loadByIds);
                        return;
                    }
                    phoneVerifyListener.onComplete();
                    return;
                }
            }
        } catch (Exception e) {
            if (!phoneVerifyListener.isDisposed()) {
                phoneVerifyListener.onError(e);
            }
        }
    }

    @NonNull
    public OptionalStream<List<LyricItem>> lyricsById(long lyricsId) {
        return remoteSource.fetchById(lyricsId);
    }

    @NonNull
    public OptionalStream<List<LyricItem>> lyricsByIds(@NonNull List<Long> lyricsIds) {
        // The remote Call is created here, but it is executed only when that stream is subscribed.
        return remoteByIds(lyricsIds).orElse(remoteSource.fetchByIds(lyricsIds));
    }

    public boolean hasLyrics(@NonNull Track track) {
        // An empty lyric list counts as having no lyrics.
        return track.getLyrics() != null && track.getLyrics().size() > 0;
    }

    public void cacheAll(@Nullable List<LyricItem> lyricsList) {
        // A null list is ignored; otherwise each item is inserted into the cache store one at a
        // time.
        if (lyricsList != null) {
            for (LyricItem lyricsItem : lyricsList) {
                cacheStore.save(lyricsItem);
            }
        }
    }

}
