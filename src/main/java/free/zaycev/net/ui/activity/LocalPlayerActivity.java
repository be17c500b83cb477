package free.zaycev.net.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import app.cipher.TrackFactory;
import app.di2.AppComponent;
import app.di2.AppComponentProvider;
import app.logging3.BrowserItem;
import app.logging3.StringUtils;
import com.app.player.PlayerActivity;
import free.zaycev.net.AppLog;
import free.zaycev.net.R;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import loader.FolderLoader;
import net.solnoto.core.model.Track;
import pagination.ContentIdKtKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays an audio file received as intent data, using the other tracks found in the same folder as
 * the list.
 */
public class LocalPlayerActivity extends PlayerActivity {
    List<Track> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ArrayList<>();
        AppLog.log(getIntent().toString());

        // If this is null, only a toast is shown. Nothing plays and the activity stays open.
        final Track track = TrackFactory.trackFromUri(getIntent().getData());
        if (track == null)
            StringUtils.showToast(R.string.file_io_error);
        else {
            FolderLoader task = new FolderLoader(true);
            task.setCallback(new FolderLoader.Callback() {
                @Override
                public void addItem(BrowserItem track) {
                    // Scanned items without a track (folders) are not added to the list.
                    if (track.getTrack() != null)
                        adapter.add(track.getTrack());
                }

                @Override
                public void onComplete(int count, float length, long totalTime) {
                    // Playback waits for the scan to finish so the list holds the whole folder
                    // when the queue is built.
                    playTrack(track);
                }

                @Override
                public void onBegin() {

                }
            });
            task.load(new String[] { new File(track.getLocalPath()).getParent() });
        }
    }

    private void playTrack(final Track track) {
        AppLog.log("adapter size - " + adapter.size());
        // The folder's track with the opened file's path is played, as the queue's own entry.
        int position = 0;
        for (int i = 0; i < adapter.size(); i++) {
            if (adapter.get(i).getLocalPath().equals(track.getLocalPath())) position = i;
        }
        final Track queued = adapter.isEmpty() ? track : adapter.get(position);
        final int queuedPosition = position;
        // The folder becomes the play queue through the app's music service connection, which
        // binds the service itself, so playback needs no pending action.
        final AppComponent component = ((AppComponentProvider) getApplicationContext()).getAppComponent();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> component.getPlayQueueInteractor().setNewQueueList(
                        ContentIdKtKt.createPaginationList(adapter), isUpdated -> {
                            component.getPlayTrackHandler().playTrack(queued, queuedPosition);
                            return Unit.INSTANCE;
                        }, continuation));
    }
}
