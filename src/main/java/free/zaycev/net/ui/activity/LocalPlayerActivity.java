package free.zaycev.net.ui.activity;

import android.os.Bundle;

import free.zaycev.net.AppLog;
import free.zaycev.net.AppUtils;
import free.zaycev.net.PendingAction;
import free.zaycev.net.R;
import free.zaycev.net.Track;
import free.zaycev.net.TrackItem;
import free.zaycev.net.SolnotoApp;
import free.zaycev.net.b.TrackListAdapter;
import free.zaycev.net.e.AdapterPlaybackListener;
import free.zaycev.net.g.MediaScanListener;
import free.zaycev.net.g.MediaScanTask;
import free.zaycev.net.tools.TrackReader;

import java.io.File;

/**
 * Plays an audio file received as intent data, using the other tracks found in the same folder as
 * the list.
 */
public class LocalPlayerActivity extends PlayerActivity {
    TrackListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new TrackListAdapter(SolnotoApp.getAppContext());
        AppLog.log(getIntent().toString());

        // If this is null, only a toast is shown. Nothing plays and the activity stays open.
        final Track track = TrackReader.readTrack(getIntent().getData());
        if (track == null)
            AppUtils.showToast(R.string.file_io_error, true);
        else {
            MediaScanTask task = new MediaScanTask(true);
            task.setListener(new MediaScanListener() {
                @Override
                public void onTrackFound(TrackItem track) {
                    // Scanned items without a path are not added to the list.
                    if (track.getPath() != null)
                        adapter.add(track);
                }

                @Override
                public void onScanFinished(int count, float length, long totalTime) {
                    // Playback waits for the scan to finish so the adapter holds the whole folder
                    // when the listener is built.
                    playTrack(track);
                }

                @Override
                public void onScanStarted() {

                }
            });
            task.execute(new File(track.getPath()).getParent());
        }
    }

    private void playTrack(final Track track) {
        AppLog.log("adapter size - " + adapter.getCount());
        // If the player service is not bound yet, playback is queued as a pending action that goes
        // through the app's main service.
        if (playerService != null)
            playerService.play(track, new AdapterPlaybackListener(adapter));
        else
            SolnotoApp.instance.addPendingAction(new PendingAction() {
                @Override
                public void run() {
                    SolnotoApp.instance.getMainService().play(track, new AdapterPlaybackListener(adapter));
                }
            });
    }
}
