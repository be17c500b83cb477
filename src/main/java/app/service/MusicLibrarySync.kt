/*
 * Scans a folder for encoded track files on the IO dispatcher. Each file is decoded to a temporary
 * file, turned into a track and reconciled with the app database. A toast then reports how many
 * new tracks were saved. Each non-empty path is scanned at most once per instance.
 */
package app.service

import android.content.Context
import android.net.Uri
import app.cipher.EncodedFileFinder
import app.cipher.TrackDecoder
import app.cipher.TrackFactory
import app.extensions.getApp
import app.extensions.getString2
import app.logging3.Logger2
import app.logging3.StringUtils
import free.solnoto.net.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MusicLibrarySync(
    private val trackDecoder: TrackDecoder
) {

    /**
     * Paths are recorded before their files are processed, so a path is not rescanned by this
     * instance even when some of its files failed.
     */
    private val scannedPaths = HashSet<String>()

    suspend fun scanTracks(path: String, context: Context) {
        withContext(Dispatchers.IO) {
            if (path.isNotEmpty() && !scannedPaths.contains(path)) {

                scannedPaths.add(path)
                val downloadFolder = File(path)

                var tracksFound = 0

                val filesToScan = EncodedFileFinder().findEncodedFiles(downloadFolder)
                val trackDb = getApp(context).database
                for (f in filesToScan) {
                    try {
                        val decoderResult = trackDecoder.decodeToSyncTemp(f, context)
                        val parsedTrack = TrackFactory.buildTrack(Uri.parse(f.path), decoderResult, f)
                        if (parsedTrack != null) {
                            val uri = Uri.parse(f.path)
                            val isTrackComplete = trackDb.hasLocalPath(f.absolutePath, uri.toString())
                            val isRestorableTrack = trackDb.isTrackReady(parsedTrack)
                            // There are three outcomes. A track already linked to its path and not
                            // ready is left alone. A ready track is restored without being
                            // counted. Only a track that is neither is saved and counted.
                            if (isTrackComplete || isRestorableTrack) {
                                if (isRestorableTrack) {
                                    trackDb.restoreTrack(parsedTrack)
                                }
                            } else {
                                trackDb.saveTrack(parsedTrack)
                                tracksFound++
                            }
                            // The downloaded date is updated for every parsed track, whichever
                            // branch ran.
                            trackDb.updateDownloadedDate(parsedTrack)
                            // The cached syncTemp.mp3 is deleted only when a track was parsed. A
                            // null track or an exception skips this step.
                            trackDecoder.deleteCachedFile("syncTemp.mp3", context)
                        }
                    } catch (e: Exception) {
                        // Failures are caught per file, so one bad file does not stop the rest of
                        // the scan or the final toast.
                        Logger2.logExceptionWithTag("FindEncodedFiles", e)
                    }
                }

                // The count includes only newly saved tracks, and a count of zero shows no toast.
                showFoundTracksToast(context, tracksFound)
            }
        }
    }

    private fun showFoundTracksToast(context: Context, tracksFound: Int) {
        if (tracksFound > 0) {
            // For 5 tracks, the text is the found_tracks string, the plural form of "found" chosen
            // for 5, then " 5" and the track word chosen for 5.
            val text = context.getString2(R.string.found_tracks) + " " +
                    StringUtils.pluralForm(tracksFound, R.string.found, R.string.founds, R.string.founds2) +
                    " " + tracksFound +
                    StringUtils.pluralForm(tracksFound, R.string.e_track, R.string.e_tracks, R.string.e_tracks2)

            StringUtils.showToast(text)
        }
    }

    companion object
}
