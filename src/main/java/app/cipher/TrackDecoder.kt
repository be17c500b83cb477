/*
 * Decodes a stored track into one fixed temporary file in the external cache. The source is opened
 * through the injected factory and copied by Id3TagCopier into a TransformingOutputStream, which
 * gets a BitwiseNotTransform writer when MediaFileTypes marks the source as a ZNF file.
 * decodeToSyncTemp is the entry point, and deleteCachedFile removes a named cache file afterwards.
 * Failures are logged, not thrown, so the returned file may be partial or absent.
 */
package app.cipher

import android.content.Context
import app.audio.tags.BitwiseNotTransform
import app.download.DocumentWriterFactory
import app.download.Id3TagCopier
import app.download.TransformingOutputStream
import app.logging3.Logger2
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class TrackDecoder(private val streamOpener: DocumentWriterFactory<InputStream, File>) {

    companion object {

        private const val TAG = "TrackDecoder"

        private const val SYNC_TEMP_FILE_NAME = "syncTemp.mp3"
    }

    private fun decodeFile(sourceFile: File, resultFile: File) {

        try {
            // The outer try catches failures in opening either stream, so nothing reaches the
            // caller.
            val inputStream = streamOpener.convert(sourceFile)

            var transformingOutputStream = TransformingOutputStream(FileOutputStream(resultFile))

            try {
                try {
                    // Only ZNF sources get a writer installed; other sources pass through with
                    // none set.
                    if (MediaFileTypes.isZnfFile(sourceFile)) {
                        transformingOutputStream.setWriter(BitwiseNotTransform())
                    }

                    val id3TagCopier = Id3TagCopier()
                    id3TagCopier.setFirstRead(false)

                    // The copier is called until it returns -1, and each call does the copying, so
                    // the loop body is empty. The length goes through toInt, which wraps for files
                    // above 2 GiB.
                    while (id3TagCopier.copyWithId3Tag(
                            inputStream,
                            transformingOutputStream, sourceFile.length().toInt()
                        ) != -1
                    ) {
                    }

                } catch (e: Exception) {
                    Logger2.logExceptionWithTag(TAG, e)
                }

            } finally {
                // Close errors are logged only at debug level.
                try {
                    inputStream.close()
                    transformingOutputStream.close()

                } catch (e: Exception) {
                    Logger2.debug(TAG, "Error with close stream : $e")
                }
            }

        } catch (e: Exception) {
            Logger2.logExceptionWithTag(TAG, e)
        }
    }

    /**
     * Uses the same externalCacheDir as decodeToSyncTemp, so passing syncTemp.mp3 deletes its
     * output. The result of delete is ignored.
     */
    fun deleteCachedFile(name: String, context: Context) {
        val file = File(context.externalCacheDir, name)
        file.delete()
    }

    fun decodeToSyncTemp(inputFile: File, context: Context): File {
        // Every call writes to the same name, so each decode overwrites the previous result.
        val resultFile = File(context.externalCacheDir, SYNC_TEMP_FILE_NAME)

        decodeFile(inputFile, resultFile)

        return resultFile
    }
}
