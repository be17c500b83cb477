/*
 * Scans a folder for encoded files, decodes each to a temporary file, builds a track from it and
 * inserts new tracks into the track database or updates ones it already holds. Each intent carries
 * a folder path, and a folder is scanned at most once per service instance. When at least one
 * track was inserted, a count message is shown to the user. The injected component is built in
 * onCreate, before any intent is handled.
 */
package com.app.services;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.app.Track;

import free.solnoto.net.R;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import util.AppUtils;
import util.Log;

import storage.FileScanner;
import storage.FileStorage;
import storage.TrackDatabase;
import storage.TrackFactory;

import inject.ComponentBuilders;
import inject.ServiceComponent;

import modules.TaskTag;

/**
 * Ищет закодированные файлы в папке и добавляет найденные треки в базу
 */
public class FindEncodedFilesIntentService extends IntentService {

    private static final String TAG = FindEncodedFilesIntentService.class.getName();

    private ServiceComponent component;
    /**
     * Paths already scanned by this service instance, so a repeated intent for the same folder is
     * ignored.
     */
    private Set<String> handledPaths = new HashSet<>();

    private FileStorage fileStorage;

    public FindEncodedFilesIntentService() {
        super(TAG);
    }

    public void setFileStorage(FileStorage fileStorage) {
        this.fileStorage = fileStorage;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.component = null;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            Log.print(TAG, "Service received a null intent, ignoring.");
            return;
        }
        final String path = intent.getStringExtra("EXTRA_FOLDER_PATH");
        // Empty paths and paths seen before are skipped; the path is recorded before scanning, so
        // a scan that fails is not retried.
        if (!AppUtils.isEmpty(path) && !handledPaths.contains(path)) {
            Log.print(TAG, "onHandleIntent: path = " + path);
            handledPaths.add(path);
            scanFolder(path);
        }
    }

    private void scanFolder(final String folderPath) {
        final File folder = new File(folderPath);
        int count = 0;
        for (File encodedFile : new FileScanner().findFiles(folder)) {
            // Each file gets its own try block, so one failing decode or database call is logged
            // and the loop goes on to the next file.
            try {
                File tempOutputFile = fileStorage.decodeToTemp(encodedFile);
                Track track = TrackFactory.createTrack(Uri.parse(encodedFile.getPath()), tempOutputFile);
                if (track != null) {
                    boolean isAlreadyInDatabase = TrackDatabase.getInstance().containsPath(encodedFile.getAbsolutePath(), Uri.parse(encodedFile.getPath()).toString());
                    boolean isTrackExist = TrackDatabase.getInstance().containsTrack(track);
                    Log.print(TAG, track.getName() + " is local " +
                            track.isLocal() + " " +
                            isAlreadyInDatabase);
                    // A path match alone leaves the database unchanged; only a matching track is
                    // updated, and only a track found by neither check is inserted and counted.
                    if (isAlreadyInDatabase || isTrackExist) {
                        if (isTrackExist) {
                            TrackDatabase.getInstance().updateTrack(track);
                        }
                    } else {
                        TrackDatabase.getInstance().insertTrack(track);
                        count++;
                    }
                    fileStorage.deleteFile("syncTemp.mp3");
                }
            } catch (Exception e) {
                Log.error(this, e);
            }
        }
        // The message is built as the found_tracks text, a plural form of the verb, a space, the
        // count and a plural form of the noun; for count 3, the " 3" sits between the two chosen
        // forms.
        if (count > 0) {
            String message = AppUtils.getContext().getString(R.string.found_tracks) + AppUtils.pluralForm(
                    count,
                    R.string.found,
                    R.string.founds,
                    R.string.founds2)
                    + " "
                    + count
                    + AppUtils.pluralForm(
                    count,
                    R.string.e_track,
                    R.string.e_tracks,
                    R.string.e_tracks2);
            AppUtils.showMessage(message);
            Log.print(TAG, message);
        }
    }

    /**
     * Builds the component with this service's task tag and injects this instance into it.
     */
    private void initComponent() {
        this.component = ComponentBuilders
                .builder()
                .taskTag(new TaskTag("find-files-service"))
                .build();
        this.component.inject(this);
    }
}
