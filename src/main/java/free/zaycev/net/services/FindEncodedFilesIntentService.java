/*
 * Background service that scans the folder named by the EXTRA_FOLDER_PATH extra. It copies each
 * found file to a temp location, reads it as a Track and adds readable ones to the TrackLibrary. A
 * file that throws is logged and skipped, so one bad file does not stop the scan. When at least
 * one track was added, a pluralized message with the count is shown.
 */
package free.zaycev.net.services;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import free.zaycev.net.AppLog;
import free.zaycev.net.AppUtils;
import free.zaycev.net.R;
import free.zaycev.net.Track;
import free.zaycev.net.tools.FileScanner;
import free.zaycev.net.tools.TempFileManager;
import free.zaycev.net.tools.TrackLibrary;
import free.zaycev.net.tools.TrackReader;

import java.io.File;

public class FindEncodedFilesIntentService extends IntentService {

    public FindEncodedFilesIntentService() {
        // IntentService needs a worker thread name; the class's simple name is used.
        super(FindEncodedFilesIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String path = intent.getStringExtra("EXTRA_FOLDER_PATH");
        // A missing or empty path ends the call with no scan and no message.
        if (!AppUtils.isEmpty((CharSequence) path)) {

            File folder = new File(path);

            TempFileManager tempManager = new TempFileManager(null);
            int syncCount = 0;

            for (File file : new FileScanner().scan(folder)) {
                try {
                    File tmpFile = tempManager.copyToTemp(file);

                    // The original path becomes the track's Uri while the data is read from the
                    // temp copy.
                    Track track = TrackReader.read(Uri.parse(file.getPath()), tmpFile);
                    if (track != null) {
                        TrackLibrary tl = TrackLibrary.getInstance();
                        tl.add(track);
                        tempManager.remove("syncTemp.mp3");
                        // Counts only files that produced a non-null track.
                        syncCount++;
                    }
                } catch (Exception e) {
                    AppLog.log(this, e);
                }
            }

            if (syncCount > 0) {
                // For a count of 3 the text is found_tracks, then the form of "found" for 3, then
                // " 3", then the form of "track" for 3.
                String choosedWord = AppUtils.getContext().getString(R.string.found_tracks) + AppUtils.pluralize(syncCount, R.string.found, R.string.founds, R.string.founds2) + " " + syncCount;
                choosedWord += AppUtils.pluralize(syncCount, R.string.e_track, R.string.e_tracks, R.string.e_tracks2);
                AppUtils.showMessage(choosedWord, false);
            }
        }
    }
}
