package free.zaycev.net;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import free.zaycev.net.tools.FileScanner;
import free.zaycev.net.tools.MediaLibrary;
import free.zaycev.net.tools.Stopwatch;
import free.zaycev.net.tools.TempFileHelper;
import free.zaycev.net.tools.TrackFactory;

import org.jaudiotagger.audio.g.c;

/**
 * Scans a folder, adds every file it can read to the media library and reports the count.
 */
public class FindEncodedFilesIntentService extends IntentService {

	/**
	 * A constructor is required, and must call the super IntentService(String)
	 * constructor with a name for the worker thread.
	 */
	public FindEncodedFilesIntentService() {
		super("FindEncodedFilesIntentService");
	}

	/**
	 * The IntentService calls this method from the default worker thread with
	 * the intent that started the service. When this method returns,
	 * IntentService stops the service, as appropriate.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		final String path = intent.getStringExtra("EXTRA_FOLDER_PATH");
		// No folder path means nothing to scan.
		if (TextUtils.isEmpty(path)) {
			return;
		}
		final Stopwatch sw = new Stopwatch();
		sw.mark("FindEncodedFilesIntentService");
		// scan files list
		File file = new File(path);

		TempFileHelper tempFileHelper = new TempFileHelper(null);
		int counter = 0;
		FileScanner fileScanner = new FileScanner();
		for (File syncFile : fileScanner.scan(file)) {
			try {
				// Tags are read from a temp copy, not from the scanned file itself.
				final File tempFile = tempFileHelper.copyToTemp(syncFile);
				final c af = new c(tempFile);
				// The track keeps the real file path, not the temp copy.
				Track track = TrackFactory.create(Uri.parse(syncFile.getPath()), af);
				MediaLibrary.getInstance().add(track);
				tempFileHelper.remove("syncTemp.mp3");
				counter++;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (counter > 0) {
			// Plural word forms are picked from the count, e.g. 1 versus 5 tracks.
			Utils.showMessage(Utils.getContext().getString(R.string.found_tracks) + Utils.getPlural(counter, R.string.found, R.string.founds, R.string.founds2) + " " + counter
					+ Utils.getPlural(counter, R.string.e_track, R.string.e_tracks, R.string.e_tracks2), false);
		}
		sw.mark("FindEncodedFilesIntentService");

	}

}
