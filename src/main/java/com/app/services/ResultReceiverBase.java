package com.app.services;

import android.os.Bundle;

import app.downloadqueue.DownloadQueueSource;
import net.solnoto.core.model.Track;
import track.cache.TrackCache;

/**
 * Base of the receivers of the download service's results. When the service reports that the
 * downloader finished (204), every live track still queued or downloading is handed to
 * {@link #resetTrack}: nothing downloads it any more.
 */
public abstract class ResultReceiverBase implements CommonResultReceiver.ResultListener {

    private static final int DOWNLOADER_FINISHED = 204;

    /** The live tracks with their download states. */
    protected final TrackCache trackStateStore;

    /** The tracks waiting to download, as stored. */
    protected final DownloadQueueSource downloadQueue;

    protected ResultReceiverBase(TrackCache trackStateStore, DownloadQueueSource downloadQueue) {
        this.trackStateStore = trackStateStore;
        this.downloadQueue = downloadQueue;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultCode == DOWNLOADER_FINISHED) {
            for (Track track : trackStateStore.getAliveTracks()) {
                Track.DownloadStatus status = track.getStatus();
                if (status == Track.DownloadStatus.QUEUED_FOR_DOWNLOAD || status == Track.DownloadStatus.DOWNLOADING) {
                    resetTrack(track);
                }
            }
        }
    }

    /** Puts a track the downloader left behind back to a state the user can act on. */
    protected abstract void resetTrack(Track track);
}
