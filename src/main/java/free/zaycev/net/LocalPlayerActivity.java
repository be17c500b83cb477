/*
 * Player screen for a local audio file opened by intent. It turns the intent's URI into a track
 * and scans the file's folder with FolderLoader to collect its tracks. Once the scan completes, it
 * builds a play queue from them and plays the opened file at its place in that queue.
 */
package free.zaycev.net;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import app.cipher.TrackFactory;
import app.di2.AppComponent;
import app.di2.AppComponentProvider;
import app.logging3.BrowserItem;
import app.logging3.StringUtils;
import com.app.player.PlayerActivity;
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
 * Player Activity
 */
public class LocalPlayerActivity extends PlayerActivity {

	/**
	 * Tracks gathered by the folder scan, in the order the callback adds them; this list becomes
	 * the play queue.
	 */
	List<Track> trackAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		trackAdapter = new ArrayList<>();
		AppLog.log(getIntent().toString());
		final Track track = TrackFactory.trackFromUri(getIntent().getData());
		if (track == null) {
			StringUtils.showToast(R.string.file_io_error);
			// Without a track no scan starts, and the screen stays open without playback.
			return;
		}

		final FolderLoader folderScanner = new FolderLoader(true);
		folderScanner.setCallback(new FolderLoader.Callback() {

			@Override
			public void addItem(BrowserItem item) {
				// Items without a track (folders) cannot be played and are left out of the queue.
				if (item.getTrack() != null) {
					trackAdapter.add(item.getTrack());
				}
			}

			@Override
			public void onComplete(int foundedTracksCount, float scannedFoldersCount, long scanTimeInSecs) {
				startPlayback(track);
			}

			@Override
			public void onBegin() {
			}
		});
		// Only the opened file's parent folder is scanned.
		folderScanner.load(new String[] { new File(track.getLocalPath()).getParent() });
	}

	private void startPlayback(final Track track) {
		AppLog.log("adapter size - " + trackAdapter.size());
		// The folder's track with the opened file's path is played, as the queue's own entry.
		int position = -1;
		for (int i = 0; i < trackAdapter.size(); i++) {
			if (trackAdapter.get(i).getLocalPath().equals(track.getLocalPath())) position = i;
		}
		// With no match the track is appended, so position indexes it: after a scan of 3 tracks it
		// becomes entry 3. On an empty scan nothing is added, position stays 0, and the track
		// itself is played.
		if (position < 0) {
			position = trackAdapter.size();
			if (!trackAdapter.isEmpty()) trackAdapter.add(track);
		}
		final Track queued = trackAdapter.isEmpty() ? track : trackAdapter.get(position);
		final int queuedPosition = position;
		// The app's music service connection binds the service itself, so playback needs no deferral.
		final AppComponent component = ((AppComponentProvider) getApplicationContext()).getAppComponent();
		// Launched in the activity's lifecycle scope, so the work is cancelled if the activity is
		// destroyed; playback starts only in the callback, after the new queue is set.
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				(scope, continuation) -> component.getPlayQueueInteractor().setNewQueueList(
						ContentIdKtKt.createPaginationList(trackAdapter), isUpdated -> {
							component.getPlayTrackHandler().playTrack(queued, queuedPosition);
							return Unit.INSTANCE;
						}, continuation));
	}
}
