package free.zaycev.net;

import android.os.Bundle;

import free.zaycev.net.b.TrackListAdapter;
import free.zaycev.net.d.TrackQueueAdapter;
import free.zaycev.net.f.FolderScanner;
import free.zaycev.net.f.ScanListener;
import free.zaycev.net.tools.TrackFactory;

import java.io.File;

/**
 * Player Activity
 */
public class LocalPlayerActivity extends PlayerActivity {

	TrackListAdapter trackAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		trackAdapter = new TrackListAdapter(SolnotoApp.getAppContext());
		ErrorReporter.log(getIntent().toString());
		// Opens a file from the intent's URI, then queues the rest of its folder before playing.
		final Track track = TrackFactory.create(getIntent().getData());
		if (track == null) {
			Utils.showMessage(R.string.file_io_error, true);
			// Unreadable file: error shown, and the activity stays open without playback.
			return;
		}

		final FolderScanner folderScanner = new FolderScanner(true);
		folderScanner.setListener(new ScanListener() {

			@Override
			public void onTrackFound(TrackItem item) {
				// Items without a path cannot be played and are left out of the queue.
				if (item.getPath() != null) {
					trackAdapter.add(item);
				}
			}

			@Override
			public void onScanFinished(int foundedTracksCount, float scannedFoldersCount, long scanTimeInSecs) {
				// Playback waits for the scan so the queue holds the whole folder.
				startPlayback(track);
			}

			@Override
			public void onScanStarted() {
			}
		});
		folderScanner.scanFolders(new String[] { new File(track.getPath()).getParent() });
	}

	private void startPlayback(final Track track) {
		ErrorReporter.log("adapter size - " + trackAdapter.getCount());
		if (this.service != null) {
			this.service.play(track, new TrackQueueAdapter(trackAdapter));
		} else {
			// With no service bound yet, playback is deferred until it connects.
			SolnotoApp.instance.runWhenConnected(new PlaybackCallback() {

				@Override
				public void onConnected() {
					SolnotoApp.instance.getService().play(track, new TrackQueueAdapter(trackAdapter));
				}

			});
		}
	}
}
