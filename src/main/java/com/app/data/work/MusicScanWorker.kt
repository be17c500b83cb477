/*
 * A WorkManager worker that syncs the device's music into the track repository. doWork first has
 * MusicLibrarySync scan the app's external Music folder, then queries MediaStore and launches one
 * coroutine per row to insert, replace or save each track, reporting progress as WorkManager Data.
 * After all jobs finish it removes missing tracks, broadcasts a refresh request if any track was
 * inserted or replaced, and refreshes the repository table on the first start of this version or
 * when the three-day timer is due. Exceptions are logged and the worker always reports success, so
 * WorkManager never retries it.
 */
package com.app.data.work

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.provider.MediaStore
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.service.MusicLibrarySync
import app.extensions.getString2
import free.solnoto.net.R
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging3.AppLogger
import net.solnoto.core.model.Track
import app.data.track.TrackRepository
import app.cipher.AppPreferences
import app.cipher.TrackDatabase
import app.logging3.StringUtils

class MusicScanWorker(
    private val findEncodedFiles: MusicLibrarySync,
    private val trackRepository: TrackRepository,
    private val logger: AppLogger,
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        /**
         * Keys of the progress Data, so observers of this work can read current and total counts.
         */
        private const val CURRENT_VALUE_PROGRESS = "key_current_value_progress"
        private const val MAX_VALUE_PROGRESS = "key_max_value_progress"

        // File names containing any of these words are treated as recordings, not music
        private val excludedKeywords = arrayOf("sound", "rec", "call", "voice")
    }

    private fun queryMusicCursor(): Cursor? {
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val contentResolver = context.contentResolver
        // The selection keeps only MediaStore music rows longer than 10000 ms (ten seconds),
        // oldest-modified first; the null projection returns all columns for TrackCursor to read.
        return contentResolver.query(uri, null, "is_music AND duration > 10000", null, "date_modified ASC")
    }

    private fun isAllowedPath(trackPath: String): Boolean {
        // The slice keeps the last slash, e.g. "/storage/Voice memo.mp3" becomes "/voice
        // memo.mp3", which contains "voice" and is rejected. Matching is by substring, so
        // "/Precious.mp3" is also rejected through "rec".
        val fileName = trackPath.drop(trackPath.indexOfLast { it == '/' }).lowercase(Locale.ROOT)
        for (keyword in excludedKeywords) {
            if (fileName.contains(keyword)) {
                return false
            }
        }
        return true
    }

    private fun isScanDue(): Boolean {
        val tracksUpdateTime = AppPreferences.getSolnotoTracksUpdateTime(context)
        val currentTimeMillis = System.currentTimeMillis()
        // Rescan at most once every three days
        if (tracksUpdateTime < currentTimeMillis - 259200000) {
            // Writing the new time here means a second call right after returns false, and
            // refreshLocalPlaylistIfDue calls this even on a first start, so that start also
            // resets the timer.
            AppPreferences.setSolnotoTracksUpdateTime(context, currentTimeMillis)
            return true
        }
        return false
    }

    private suspend fun processTrack(track: Track, saveCounter: AtomicInteger, restoreCounter: AtomicInteger) {
        // Rows whose file name holds an excluded word, or whose path is not an existing regular
        // file, are skipped and counted by neither counter.
        if (!isAllowedPath(track.localPath) || !File(track.localPath).isFile) {
            return
        }
        val storedTrack = trackRepository.getTrack(track.id)
        if (storedTrack != null) {
            // Same id at a new path: the stored row is replaced and counted as restored; at the
            // same path it is only saved, and only during early app starts.
            if (storedTrack.localPath != track.localPath) {
                trackRepository.replaceTrack(track)
                restoreCounter.incrementAndGet()
            } else {
                saveTrackIfEligible(track)
            }
        } else {
            // A new id is inserted, then updated, and counted as found for the toast.
            trackRepository.insertTrack(track)
            trackRepository.updateTrack(track)
            saveCounter.incrementAndGet()
        }
    }

    private suspend fun scanMusicFolder() {
        val absolutePath = context.getExternalFilesDir(null)?.absolutePath
        if (absolutePath != null) {
            // getExternalFilesDir returns null when shared storage is unavailable, and then no
            // folder scan happens.
            findEncodedFiles.scanTracks("$absolutePath/Music", context)
        }
    }

    private suspend fun reportProgress(currentProgress: Int, maxProgress: Int) {
        setProgress(
            Data.Builder()
                .putInt(CURRENT_VALUE_PROGRESS, currentProgress)
                .putInt(MAX_VALUE_PROGRESS, maxProgress)
                .build()
        )
    }

    private fun notifyFoundTracks(context: Context, scanCounter: Int) {
        if (scanCounter > 0) {
            // The message joins localized words whose plural form depends on the count, e.g. 5
            // picks the forms for 5 and appends " 5" between them.
            StringUtils.showToast(
                context.getString2(R.string.found_tracks) + " " +
                    StringUtils.getPluralString(scanCounter, R.string.found, R.string.founds, R.string.founds2) +
                    " " + scanCounter +
                    StringUtils.getPluralString(scanCounter, R.string.track, R.string.tracks, R.string.tracks2)
            )
        }
    }

    private suspend fun saveTrackIfEligible(track: Track) {
        // Saving happens only while the start count for the current version is at most 3.
        if (AppPreferences.getAppStartCountForCurrentVersion(context) <= 3) {
            trackRepository.saveTrack(track)
        }
    }

    private suspend fun updateOrRestoreTracks(mediaCursor: Cursor): Int {
        // Atomic counters, because the per-track coroutines run in parallel on the IO dispatcher.
        val saveCounter = AtomicInteger()
        val restoreCounter = AtomicInteger()
        val progressCounter = AtomicInteger()
        val trackCursor = TrackDatabase.TrackCursor(mediaCursor)
        val jobs = ArrayList<Job>()
        withContext(Dispatchers.IO) {
            // An empty cursor closes and returns 0, with no progress report and no toast.
            if (!trackCursor.moveToFirst()) {
                trackCursor.close()
                return@withContext
            }
            val count = trackCursor.count
            reportProgress(0, count)
            do {
                val track = trackCursor.currentTrack
                if (track != null) {
                    jobs.add(launch {
                        try {
                            processTrack(track, saveCounter, restoreCounter)
                        } catch (e: Exception) {
                            logger.logException("MusicScanWorker", e)
                        } finally {
                            // Progress advances in finally, so a track that throws still counts
                            // toward the total.
                            reportProgress(progressCounter.incrementAndGet(), count)
                        }
                    })
                }
            } while (trackCursor.moveToNext())
            trackCursor.close()
        }
        // withContext already waited for its launched children, so these joins return at once.
        for (job in jobs) {
            job.join()
        }
        notifyFoundTracks(context, saveCounter.get())
        // Inserted plus replaced tracks; doWork broadcasts only when this is above zero.
        return saveCounter.get() + restoreCounter.get()
    }

    private suspend fun refreshLocalPlaylistIfDue() {
        val isFirstStart = AppPreferences.getAppStartCountForCurrentVersion(context) == 1
        val isScanDue = isScanDue()
        if (!isFirstStart && !isScanDue) {
            return
        }
        trackRepository.updateDatabaseTrackTable()
    }

    override suspend fun doWork(): ListenableWorker.Result = withContext(Dispatchers.IO) {
        try {
            scanMusicFolder()
            // The folder scan runs before this storage check.
            if (!StringUtils.isExternalStorageWritable()) {
                logger.debug("MusicScanWorker", "no ExternalStorageWritable")
                return@withContext ListenableWorker.Result.success()
            }
            val cursor = queryMusicCursor()
            if (cursor != null) {
                val updatedCount = updateOrRestoreTracks(cursor)
                // Missing tracks are removed whether or not anything changed.
                trackRepository.removeMissingTracks()
                if (updatedCount > 0) {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent("free.solnoto.netNEED_REFRESH_LOCAL_PLAY_LIST"))
                }
                cursor.close()
            }
            refreshLocalPlaylistIfDue()
        } catch (e: Exception) {
            logger.error("MusicScanWorker", e)
        }
        ListenableWorker.Result.success()
    }
}
