/*
 * Singleton that receives numeric result codes from the download pipeline and applies them to
 * tracks held in TrackCache. Depending on the code it resets tracks for another attempt, marks
 * them failed, updates progress, or marks them ready and upserts them into the database. Listeners
 * registered under a type string are told when failed downloads are retried or when their set type
 * changes. Lyrics stored for a track are deleted whenever it is reset by retry or marked failed.
 * release clears the singleton, after which retryDownload and onDownloadFailed do nothing.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.App;
import com.app.services.CommonResultReceiver;
import com.app.services.ResultReceiverBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import analytics2.EventLogger;
import app.analytics4.EventParams;
import app.bridge.CacheStore;
import app.extensions.AppContextKt;
import app.logging3.Logger2;
import app.logging3.StringUtils;
import app.lyrics.LyricsRemoteSource;
import app.lyrics.LyricsRepository;
import app.lyrics.RemoteLyricsStore;
import lyrics.LyricsRepositoryImpl;
import net.solnoto.core.model.Track;
import track.cache.TrackCache;

public class DownloadResultReceiver extends ResultReceiverBase {

    /**
     * Tag used for the progress log written on every tenth percent.
     */
    private static final String TAG = "s5.b";

    /**
     * Created lazily by getInstance and set back to null by release; retryDownload and
     * onDownloadFailed check it and do nothing while it is null.
     */
    private static DownloadResultReceiver instance;

    /**
     * Maps a listener type string to one listener; adding under an existing type replaces the
     * earlier listener.
     */
    private HashMap<String, DownloadListener> listeners = new HashMap<>();
    /**
     * Built on a main-looper Handler with this object as its receiver; set to null by release.
     */
    private CommonResultReceiver resultReceiver;
    private CacheStore notifier;
    private EventLogger analytics;
    private LyricsRepositoryImpl lyricsRepository;

    /**
     * The superclass and this class both take their collaborators from the application object, so
     * the context's application must be an App.
     */
    private DownloadResultReceiver(@NonNull Context context) {
        super(((App) context.getApplicationContext()).getTrackStateStore(), ((App) context.getApplicationContext()).getDownloadQueue());
        App app = (App) context.getApplicationContext();
        resultReceiver = new CommonResultReceiver(new Handler(Looper.getMainLooper()));
        resultReceiver.setReceiver(this);
        notifier = app.getCacheStore();
        analytics = app.getEventLogger();
        // The lyrics repository built here is the one used to delete a track's lyrics on reset and
        // failure.
        lyricsRepository = new LyricsRepositoryImpl(
            new LyricsRepository(
                new LyricsRemoteSource(analytics),
                new RemoteLyricsStore(app.getContentResolver()),
                app.getLyricsApi()
            ),
            app.getRequestedLyricsIds()
        );
    }

    /**
     * Resets each id in turn through retryDownload; a null array throws NullPointerException on
     * its length.
     */
    private void retryTracks(long[] trackIds) {
        for (int i = 0; i < trackIds.length; i++) {
            long uid = trackIds[i];
            retryDownload(uid);
        }
    }

    /**
     * Broadcasts that this track completed and that the local playlist needs refreshing, and does
     * so even when the track is not cached. If the track is cached, it is then marked READY, the
     * given path is stored as its cover URL and the track is upserted into the database.
     */
    private void onDownloadFinished(long trackId, String coverPath) {

        Track track = TrackCache.getInstance().findById(trackId);

        LocalBroadcastManager.getInstance(App.getAppContext()).sendBroadcast(new Intent("free.solnoto.netPLAYER_STATUS_CHANGED_IN_LIST_FRAGMENT")
            .putExtra("complete_download", true)
            .putExtra("track_id", trackId));
        LocalBroadcastManager.getInstance(App.getAppContext()).sendBroadcast(new Intent("free.solnoto.netNEED_REFRESH_LOCAL_PLAY_LIST"));

        if (track != null) {
            track.setStatus(Track.DownloadStatus.READY);
            track.setCoverUrl(coverPath);

            AppContextKt.getApp(App.getAppContext()).getDatabase().upsertTrack(track);
        }
    }

    /**
     * Notifies only the listener registered under this type, passing false; a type with no
     * registered listener is ignored.
     */
    private void onSetTypeChanged(String type) {
        if (listeners != null) {
            DownloadListener listener = listeners.get(type);
            if (listener != null) {
                listener.onStateChanged(false);
            }
        }
    }

    /**
     * Zeroes the cached track's progress, marks it FAILED_LAST_DOWNLOAD and deletes its stored
     * lyrics; it does nothing after release or when the id is not cached.
     */
    private void onDownloadFailed(long trackId) {
        if (instance != null) {
            Track track = TrackCache.getInstance().findById(trackId);
            if (track != null) {
                track.setProgress(0);
                track.setStatus(Track.DownloadStatus.FAILED_LAST_DOWNLOAD);
                lyricsRepository.deleteLyrics(track);
            }
        }
    }

    /**
     * Double-checked lazy creation. The instance is always built from the application context, so
     * callers may pass any context.
     */
    public static DownloadResultReceiver getInstance(@NonNull Context appContext) {
        if (instance == null) {
            synchronized (DownloadResultReceiver.class) {
                if (instance == null) {
                    instance = new DownloadResultReceiver(appContext.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Lets callers check for the singleton without creating it.
     */
    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * The observable always receives the new value, while the stored progress only grows or resets
     * to zero. For example, with getMaxProgress() returning 40, a report of 30 updates only the
     * observable, 50 updates both, and 0 resets both.
     */
    private void updateProgress(long trackId, int progress) {
        Track track = TrackCache.getInstance().findById(trackId);
        if (track != null) {
            track.progressObservable.set(progress);
            if (progress > track.getMaxProgress() || progress == 0) {
                track.setProgress(progress);
            }
        }
    }

    /**
     * The superclass sees each result first, then the code selects the action; codes outside 200
     * to 207 are ignored. Only code 205 checks for a missing bundle, and the other codes read
     * their extras directly.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);

        Logger2.debug("DownloadReceiverResult", "resultCode - " + resultCode);

        final long uid;

        switch (resultCode) {
            case 200:
                // Code 200 resets one track for another download attempt.
                uid = resultData.getLong("extra_track_id");
                retryDownload(uid);
                break;

            case 201:
                uid = resultData.getLong("extra_track_id");
                // Code 201 marks the track failed; the analytics event is logged only when a
                // failure message is present.
                onDownloadFailed(uid);

                if (resultData.getString("extra_fail_mes") != null) {
                    EventParams eventParams = new EventParams();

                    eventParams.putParam("error_msg", resultData.getString("extra_fail_mes"));
                    eventParams.putParam("internet_type", StringUtils.getInternetType());
                    eventParams.putParam("operator_name", StringUtils.getOperatorName());

                    analytics.logEventWithParameters("download_timeout_exception", eventParams);

                    Logger2.debug("DownloadReceiverResult", "failed download result: extra_fail_mes");
                }

                break;

            case 203:
                // Code 203 reports completion; missing extras fall back to an id of -1 and an
                // empty path rather than failing.
                uid = resultData.getLong("extra_track_id", -1L);
                String coverPath = resultData.getString("extra_local_path", "");
                onDownloadFinished(uid, coverPath);
                // The cache store backup runs after the track has been updated.
                notifier.backup();
                break;

            case 204:
                // Code 204 releases the singleton and detaches its receiver.
                release();
                break;

            case 205:
                // Code 205 reports a set type change; the backup runs whether or not a bundle was
                // sent.
                if (resultData != null) {
                    onSetTypeChanged(resultData.getString("extra_set_type"));
                }
                notifier.backup();
                break;

            case 206:
                // Code 206 resets a batch of ids; a missing array makes retryTracks throw.
                long[] uids = resultData.getLongArray("extra_uid_array");
                retryTracks(uids);
                break;
            case 207:
                // Code 207 notifies all listeners and fails every track still queued.
                retryFailedDownloads();
                break;
            case 202:
                // Code 202 reports progress. Only multiples of 10 are logged, so 30 is logged and
                // 35 is not.
                int progress = resultData.getInt("extra_progress");
                updateProgress(resultData.getLong("extra_track_id"), progress);
                if (progress % 10 == 0) {
                    Logger2.info(TAG, "DownloadReceiver receive progress update " + progress);
                }
                break;
        }
    }

    /**
     * Base-class hook: a reset here only sets the status to NOT_STARTED and leaves progress and
     * lyrics unchanged.
     */
    @Override
    protected void resetTrack(Track track) {
        track.setStatus(Track.DownloadStatus.NOT_STARTED);
    }

    /**
     * Tells every listener, with true, that downloads are starting. It then sets each cached track
     * still QUEUED_FOR_DOWNLOAD to zero progress and FAILED_LAST_DOWNLOAD and deletes its lyrics.
     * Unlike retryDownload, it runs even after release.
     */
    public void retryFailedDownloads() {
        if (listeners != null) {
            Collection<DownloadListener> collections = listeners.values();

            for (DownloadListener collection : collections) {
                if (collection != null) {
                    collection.onStateChanged(true);
                }
            }
        }

        Collection<Track> tracks = TrackCache.getInstance().getAliveTracks();

        for (Track track : tracks) {
            if (track.getStatus() == Track.DownloadStatus.QUEUED_FOR_DOWNLOAD) {
                track.setProgress(0);
                track.setStatus(Track.DownloadStatus.FAILED_LAST_DOWNLOAD);
                lyricsRepository.deleteLyrics(track);
            }
        }
    }

    /**
     * Puts one cached track back to NOT_STARTED with zero progress and deletes its lyrics. It is
     * ignored after release or when the id is not cached.
     */
    public void retryDownload(long trackId) {
        if (instance != null) {
            Track track = TrackCache.getInstance().findById(trackId);
            if (track != null) {
                track.setProgress(0);
                track.setStatus(Track.DownloadStatus.NOT_STARTED);
                lyricsRepository.deleteLyrics(track);
            }
        }
    }

    /**
     * Clears the singleton first, then detaches and drops the result receiver. A second call on
     * the same object finds resultReceiver null and throws.
     */
    public void release() {
        instance = null;
        resultReceiver.clearReceiver();
        resultReceiver = null;
    }

    /**
     * Returns null once release has run.
     */
    public CommonResultReceiver getResultReceiver() {
        return resultReceiver;
    }

    /**
     * One listener per type; a second listener for the same type replaces the first.
     */
    public void addListener(DownloadListener downloadListener, String type) {
        listeners.put(type, downloadListener);
    }

    public void removeListener(String type) {
        listeners.remove(type);
    }

    /**
     * startDownload is true when retryFailedDownloads runs and false when a set type change is
     * reported for the listener's type.
     */
    public interface DownloadListener {
        void onStateChanged(boolean startDownload);
    }
}
