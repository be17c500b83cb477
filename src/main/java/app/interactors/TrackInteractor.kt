/*
 * Deletes a track's audio file through MediaStore and, on success, removes the track from the
 * track database. deleteTrack moves to the IO dispatcher and calls delete, which looks up the
 * MediaStore row id by the track's local path. With no row, only the path is dropped from the
 * StringUtils cache; otherwise the row is deleted. Above Android Q a RecoverableSecurityException
 * suspends the coroutine while StorageAccessRequest asks the user, and DeletePermissionCallback
 * deletes the row and resumes with the outcome.
 */
package app.interactors

import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.IntentSender
import android.os.Build
import android.provider.MediaStore
import app.cipher.TrackDatabase
import app.extensions.getApp
import app.logging3.Logger2
import app.logging3.StringUtils
import com.app.tools.storage.StorageAccessRequest
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import net.solnoto.core.model.Track

class TrackInteractor {

    /**
     * Taken from the TrackDatabase singleton accessor when the interactor is created.
     */
    private val trackDatabase: TrackDatabase = TrackDatabase.getInstance()

    /**
     * The database entry is removed only when deletion reports true, so a denied, cancelled or
     * failed deletion leaves the track listed.
     */
    suspend fun deleteTrack(context: Context, track: Track): Boolean {
        return withContext(Dispatchers.IO) {
            val isDeleted = delete(context, track)
            if (isDeleted) {
                trackDatabase.removeTrack(track)
            }
            isDeleted
        }
    }

    /**
     * A missing MediaStore row counts as a successful deletion once the path is dropped from the
     * cache. Any Exception thrown below, including from the permission flow, is logged and turned
     * into false.
     */
    private suspend fun delete(context: Context, track: Track): Boolean {
        return try {
            val trackMediaStoreId = getMediaStoreId(track, context)
            if (trackMediaStoreId == null) {
                StringUtils.removeFromCache(track.localPath)
                true
            } else {
                deleteMediaStoreEntry(context, trackMediaStoreId, track)
            }
        } catch (exception: Exception) {
            Logger2.debug("TrackInteractor", "Failed to delete track with error $exception")
            false
        }
    }

    /**
     * Matches the DATA column against the track's local path and takes the _ID of the first row.
     * It returns null when nothing matches, the cursor is null or the query throws, so a failed
     * lookup takes the no-row path in delete.
     */
    private fun getMediaStoreId(track: Track, context: Context): Int? {
        var result: Int? = null
        try {
            val contentResolver = context.getApp().contentResolver
            val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(MediaStore.Audio.Media._ID)
            val selection = "${MediaStore.Audio.Media.DATA} = ?"
            val selectionArgs = arrayOf(track.localPath)
            val query = contentResolver.query(
                uri,
                projection,
                selection,
                selectionArgs,
                null,
                null
            )
            if (query != null) {
                if (query.moveToFirst()) {
                    val idColumn = query.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                    result = query.getInt(idColumn)
                }
                query.close()
            }
        } catch (exception: Exception) {
            Logger2.debug("TrackInteractor", "Failed to get track media store id with error $exception" )
        }
        return result
    }

    /**
     * Bridges the user's answer back into the suspended coroutine. Only a grant deletes the row
     * and resumes true; denial and cancellation resume false without touching MediaStore.
     */
    private class DeletePermissionCallback(
        private val resolver: ContentResolver,
        private val trackMediaUriId: Int,
        private val continuation: CancellableContinuation<Boolean>
    ) : StorageAccessRequest.Callback {
        override fun onGranted() {
            resolver.delete(
                ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    trackMediaUriId.toLong()
                ),
                null,
                null
            )
            continuation.resume(true)
        }

        override fun onDenied() {
            continuation.resume(false)
        }

        override fun onCancelled() {
            continuation.resume(false)
        }
    }

    private suspend fun requestDeletePermission(
        intent: IntentSender,
        context: Context,
        resolver: ContentResolver,
        trackMediaUriId: Int
    ): Boolean {
        // Suspends until DeletePermissionCallback resumes the continuation, so the caller receives
        // the user's decision as its return value.
        return suspendCancellableCoroutine { continuation ->
            StorageAccessRequest.launch(
                intent,
                context,
                DeletePermissionCallback(resolver, trackMediaUriId, continuation)
            )
        }
    }

    /**
     * A plain delete that does not throw returns true. On SDK Q and below it also clears the
     * cached path; above Q the cache entry stays, so at SDK 29 the path is removed but at SDK 30
     * it is not.
     */
    private suspend fun deleteMediaStoreEntry(
        context: Context,
        trackMediaStoreId: Int,
        track: Track
    ): Boolean {
        return try {
            val resolver = context.getApp().contentResolver
            val uri = ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                trackMediaStoreId.toLong()
            )
            resolver.delete(uri, null, null)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                StringUtils.removeFromCache(track.localPath)
            }
            true
        } catch (securityException: SecurityException) {
            // Media not owned by the app needs the user's confirmation before it can be deleted
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
                && securityException is RecoverableSecurityException
            ) {
                // The confirmation intent comes from the exception's user action. On Q and below,
                // or for a non-recoverable SecurityException, the method returns false without
                // asking.
                val intent =
                    securityException.userAction.actionIntent.intentSender
                val resolver = context.getApp().contentResolver
                requestDeletePermission(intent, context, resolver, trackMediaStoreId)
            } else {
                false
            }
        }
    }

    companion object
}
