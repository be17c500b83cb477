/*
 * Matches imported VK entries still in the NOT_SYNC state against the server and records the
 * result. onHandleIntent walks a cursor of those rows and sends them in batches as JSON keyed by
 * position. parseResponse pairs each numbered reply with the entry at the same position. syncTrack
 * writes SYNC with the found id, or NOT_FOUND, to the database, while updateLocalTrack and
 * setTrackState adjust the matching Track held by TrackRepository. The started flag limits the
 * work to the first intent handled by an instance.
 */
package com.app.services;

import android.app.IntentService;
import android.content.Intent;

import c.ab;
import c.ad;
import c.v;

import com.app.App;
import com.app.Logger;
import com.app.Track;
import com.app.api.sync.ApiFactory;
import com.app.api.sync.SyncApi;
import com.app.h.TrackRepository;
import com.app.model.VKMigrationTrack;
import com.app.tools.TrackDao;
import com.app.tools.Utils;
import com.flurry.android.FlurryAgent;
import com.google.a.o;
import com.google.a.q;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import e.b_2;

public class SyncVKService extends IntentService {
    private static final String TAG = SyncVKService.class.getName();

    private boolean started = false;

    public SyncVKService() {
        super("SyncVKService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Later intents delivered to the same instance do nothing, so repeated starts while a sync
        // is running do not walk the table again.
        if (!started) {
            started = true;
            VKMigrationTrack vkTrack;
            Set<VKMigrationTrack> tracks;
            // Only NOT_SYNC rows are read, so entries left in that state by a failed batch are
            // picked up again on the next run.
            TrackDao.TrackCursor trackCursor = TrackDao.getInstance().getVkTracksByState(VKMigrationTrack.State.NOT_SYNC);
            if (trackCursor.moveToFirst()) {
                SyncApi api = ApiFactory.getApi();
                do {
                    tracks = new HashSet<>();
                    // tracks are sent to the server in batches of up to 10
                    for (int i = 0; i < 10; i++) {
                        vkTrack = trackCursor.getVkTrack();
                        Logger.log(TAG, "onHandleIntent: track: " + vkTrack.getTitle());
                        setTrackState(vkTrack, Track.SyncState.SEARCH);
                        tracks.add(vkTrack);
                        // After the tenth entry the cursor stays on it and the outer moveToNext
                        // steps past it; when rows run out early the loop breaks and the outer
                        // moveToNext also returns false. With 23 rows this sends batches of 10, 10
                        // and 3.
                        if (i != 9 && !trackCursor.moveToNext()) {
                            break;
                        }
                    }
                    // Keys follow the set's iteration order, and parseResponse walks the same
                    // unchanged set, so key 1 in the reply belongs to the same entry as key 1 in
                    // the request.
                    o requestObject = buildRequestBody(tracks.toArray(new VKMigrationTrack[0]));
                    b_2<ad> call = api.searchTracks(
                            ab.a(v.a("text/plain"),
                                    requestObject.toString()),
                            App.settings.getUserToken());
                    JSONObject def = null;
                    try {
                        // Any failure in the call or in parsing skips this batch; its rows keep
                        // NOT_SYNC in the database and the loop moves on to the next batch.
                        def = new JSONObject(call.a().d().g());
                        parseResponse(tracks, def);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (trackCursor.moveToNext());
            }
            trackCursor.close();
        }
    }

    private void syncTrack(final VKMigrationTrack vkTrack, Track track) {
        if (track != null) {
            TrackDao.getInstance().updateVkTrackState(vkTrack.getVkTrackId(),
                    VKMigrationTrack.State.SYNC, track.getId());
        } else {
            TrackDao.getInstance().updateVkTrackState(vkTrack.getVkTrackId(),
                    VKMigrationTrack.State.NOT_FOUND, null);
        }
        updateLocalTrack(vkTrack, track);
    }

    /**
     * When the server returned a match, the repository track takes the server track's id, url,
     * duration, bitrate, artist and title, with status 1, zero downloaded bytes and an empty file
     * path. With no match it is marked NOT_SYNC. Nothing happens when the repository holds no
     * track for these VK ids.
     */
    private void updateLocalTrack(final VKMigrationTrack vkTrack, final Track localTrack) {
        Track track = TrackRepository.getInstance().findByVkId(vkTrack.getVkTrackId(), vkTrack.getVkOwnerId());
        if (track != null && localTrack != null) {
            track.setStatus(1);
            track.setDownloadedSize(0L);
            track.setFilePath("");
            track.setUrl(localTrack.getUrl());
            track.setId(localTrack.getId());
            track.setDuration(localTrack.getDuration());
            track.setBitrate(localTrack.getBitrate());
            track.setArtist(localTrack.getArtist());
            track.setTitle(localTrack.getTitle());
        } else if (localTrack == null && track != null) {
            track.setSyncState(Track.SyncState.NOT_SYNC);
        }
    }

    private void setTrackState(final VKMigrationTrack vkTrack, Track.SyncState state) {
        Track track = TrackRepository.getInstance().findByVkId(vkTrack.getVkTrackId(), vkTrack.getVkOwnerId());
        if (track != null) {
            track.setSyncState(state);
        }
    }

    /**
     * Builds an object like {"1": {"artist": ..., "track": ...}, "2": ...}, numbering entries from
     * 1 in array order.
     */
    private o buildRequestBody(final VKMigrationTrack[] tracks) {
        o requestObject = new o();
        o tr;
        int i = 1;
        for (VKMigrationTrack track : tracks) {
            tr = new o();
            tr.a("artist", new q(track.getArtist()));
            tr.a("track", new q(track.getTitle()));
            requestObject.a(String.valueOf(i), tr);
            i++;
        }
        return requestObject;
    }

    private void parseResponse(Set<VKMigrationTrack> tracks, final JSONObject requestObject) {
        Track track;
        JSONObject trackJson;
        int i = 1;
        for (VKMigrationTrack vkTrack : tracks) {
            // A missing key means the server found nothing for that entry: it is stored as
            // NOT_FOUND and reported to analytics with its artist and title.
            if (requestObject.optJSONObject(String.valueOf(i)) != null) {
                try {
                    trackJson = requestObject.optJSONObject(String.valueOf(i));
                    track = Utils.parseTrack(trackJson);
                    // A parsed track that is not yet saved takes the id of an existing local row
                    // for the same track when the DAO finds one.
                    if (!track.isSaved()) {
                        long trackId = TrackDao.getInstance().findTrackId(track);
                        if (trackId > 0) {
                            track.setId(trackId);
                        }
                    }
                    syncTrack(vkTrack, track);
                } catch (Exception e) {
                    setTrackState(vkTrack, Track.SyncState.NOT_SYNC);
                    Logger.log(TAG, "parseResponseDict: Произошла странная херь и пересинкать попробуем в следующий раз " + vkTrack.getTitle());
                }
            } else {
                syncTrack(vkTrack, null);
                Map<String, String> params = new HashMap<>();
                params.put("track", vkTrack.toString());
                params.put("title", vkTrack.getTitle());
                params.put("artist", vkTrack.getArtist());
                FlurryAgent.logEvent("NotFoundVkTrack", params);
            }
            i++;
        }
    }
}
