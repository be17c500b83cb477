/*
 * Scans for music as a WorkManager job: it first walks the storage volumes with ZnfScanner, then
 * reads MediaStore audio rows and hands each row to a parallel IO coroutine. Each coroutine
 * restores or updates the track in TrackRepository, or inserts it as new. Progress is published
 * after every row, a toast reports newly inserted tracks, and a local broadcast goes out when
 * anything was inserted or restored. At the end the repository is cleaned up, either on every run
 * in scan mode 1 or once three days have passed. Failures are logged, and the work still reports
 * success.
 */
package com.app.data

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.app.Track
import free.solnoto.net.R
import utils.Logger
import utils.MediaUtils
import utils.StorageInfo
import locator.ServiceLocator
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import repository.TrackRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import scanning.MediaStoreTracks
import scanning.ScanPrefs
import scanning.Scanner
import znf.ZnfScanner

class MusicScanWorker(
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    private val scanner: Scanner =
        ServiceLocator.get(context).component().scanner()

    private val trackRepository: TrackRepository =
        ServiceLocator.get(context).component().trackRepository()

    companion object {

        // Lower-cased fragments matched against the file-name part of a path; any match excludes
        // the track, so "Record.mp3" is dropped because it contains "rec".
        private val excludedNames = arrayOf(
            "sound",
            "rec",
            "call",
            "voice"
        )

    }

    /**
     * Returns inserted tracks plus tracks restored from backup; tracks updated in place count
     * toward neither, and only the inserted ones reach the toast.
     */
    private suspend fun updateOrRestoreTracks(cursor: Cursor): Int {

        val count = AtomicInteger()
        val countFromCache = AtomicInteger()
        val progress = AtomicInteger()
        val trackCursor = MediaStoreTracks.TrackCursor(cursor)

        val jobs = ArrayList<Deferred<Unit>>()

        withContext(Dispatchers.IO) {

            if (trackCursor.moveToFirst()) {

                val total = trackCursor.count
                setProgress(0, total)

                do {

                    // Rows that yield no track are skipped without advancing progress, so the
                    // final progress value can stay below total.
                    val track = trackCursor.currentTrack() ?: continue

                    // Each track is read from the cursor before its job starts, so closing the
                    // cursor below does not affect the jobs; withContext also returns only after
                    // these children finish, so the await loop finds them complete.
                    jobs += async {

                        try {

                            fixTrackId(track)
                            updateOrRestoreTrack(track, count, countFromCache)

                        } catch (e: Exception) {

                            Logger.logException("MusicScanWorker", e)

                        } finally {

                            // Incremented in finally so failed tracks still advance progress; with
                            // 50 rows, the last job to finish reports 50 of 50.
                            setProgress(progress.incrementAndGet(), total)

                        }

                    }

                } while (trackCursor.moveToNext())

            }

            trackCursor.close()

        }

        jobs.forEach { it.await() }

        showFoundTracksToast(context, count.get())

        return count.get() + countFromCache.get()

    }

    private suspend fun runPeriodicCleanup() {

        // Mode 1 forces a cleanup on every run, whatever the timing.
        val isAggressiveMode = ScanPrefs.scanMode(context) == 1
        // Always evaluated so that the last cleanup time is stored whenever it is due
        val cleanupDue = isCleanupDue()

        if (isAggressiveMode || cleanupDue) {

            trackRepository.cleanup()

        }

    }

    private fun fixTrackId(track: Track) {

        // A negative id is replaced by the negated value parsed from the path, so a parsed 42
        // becomes -42; a null parse leaves the id unchanged.
        if (track.localId < 0L) {

            MediaUtils.parseId(track.localPath)
                ?.let { track.localId = -it }

        }

    }

    private fun getMediaCursor(): Cursor? {

        // MediaStore durations are in milliseconds, so only rows flagged as music and longer than
        // ten seconds are returned, with every column and the default order.
        return context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            null,
            "is_music AND duration > 10000",
            null,
            null
        )

    }

    private fun isAllowedTrackPath(trackPath: String): Boolean {

        // The substring keeps the leading slash: "/music/Voice Note.mp3" gives "/voice note.mp3",
        // which matches "voice"; folder names are never tested.
        val fileName =
            trackPath.substring(trackPath.lastIndexOf('/')).lowercase(Locale.ROOT)

        return excludedNames.none { fileName.contains(it) }

    }

    private fun isCleanupDue(): Boolean {

        val now = System.currentTimeMillis()

        val lastTime = ScanPrefs.lastCleanup(context)

        // The window is three days in milliseconds, 259,200,000; the stored time moves to now only
        // when a cleanup is reported due.
        if (lastTime < (now - (3L * 24L * 60L) * (60L * 1000L))) {

            ScanPrefs.setLastCleanup(context, now)
            return true

        }

        return false

    }

    private suspend fun scanFileSystemForZNF() {

        // Each listed storage path gets its own ZnfScanner over the shared scanner; the primary
        // external storage directory is used only when the list is null or empty.
        StorageInfo.getInstance().getStorageDevices()?.takeIf { it.isNotEmpty() }?.let { storageList ->

            for (storage in storageList) {
                ZnfScanner(scanner).scan(storage.path, context)
            }

            return

        }

        ZnfScanner(scanner)
            .scan(Environment.getExternalStorageDirectory().absolutePath, context)

    }

    /**
     * Publishes progress under two keys that an observer of this work can read.
     */
    private suspend fun setProgress(currentProgress: Int, maxProgress: Int) {

        setProgress(
            Data.Builder()
                .putInt("key_current_value_progress", currentProgress)
                .putInt("key_max_value_progress", maxProgress)
                .build()
        )

    }

    private fun showFoundTracksToast(context: Context, scanCount: Int) {

        // pluralForm chooses among three string resources by count, once for the verb and once for
        // the noun.
        if (scanCount > 0) {

            MediaUtils.showToast(
                (ServiceLocator.getString(
                    context,
                    R.string.found_tracks
                ) +
                        " " +
                        (MediaUtils.pluralForm(
                            scanCount,
                            R.string.found,
                            R.string.founds,
                            R.string.founds2
                        ) +
                        " " +
                        scanCount +
                        MediaUtils.pluralForm(
                            scanCount,
                            R.string.track,
                            R.string.tracks,
                            R.string.tracks2
                        )))
            )

        }

    }

    private suspend fun updateOrRestoreTrack(
        track: Track,
        count: AtomicInteger,
        countFromCache: AtomicInteger
    ) {
        if (!isAllowedTrackPath(track.localPath)) return
        val file = File(track.localPath)
        if (!file.isFile) return

        val coverUri = Uri.fromFile(file).toString()
        // Both calls always run, so a track can be restored and then updated from its file.
        val restoredFromBackup: Boolean = trackRepository.restoreFromBackup(track)
        val updated: Boolean = trackRepository.updateFromFile(track, coverUri)

        // Updated in place counts nothing; restored only has stale data removed and counts as from
        // cache; neither means a new insert, refreshed and counted.
        when {
            updated || restoredFromBackup -> {
                if (!updated) {
                    trackRepository.removeStale(track)
                    countFromCache.incrementAndGet()
                }
            }
            else -> {
                trackRepository.insert(track)
                trackRepository.refresh(track)
                count.incrementAndGet()
            }
        }
    }

    /**
     * Every path returns Result.success, so WorkManager never retries this work after a failure.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {

            scanFileSystemForZNF()

            if (!MediaUtils.isExternalStorageWritable()) {

                Logger.log("MusicScanWorker", "no ExternalStorageWritable")
                Result.success()

            }

            getMediaCursor()?.also { cursor ->

                val scanCount = updateOrRestoreTracks(cursor)

                trackRepository.refreshAll()

                // The reload broadcast fires only when something was inserted or restored.
                if (scanCount > 0) {

                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(
                            Intent("free.solnoto.netNEED_REFRESH_LOCAL_PLAY_LIST")
                        )

                }

                cursor.close()

            }

            runPeriodicCleanup()

            return@withContext Result.success()

        } catch (e: Exception) {

            Logger.logException("MusicScanWorker", e)

            return@withContext Result.success()

        }

    }

}
