/*
 * Copies an audio stream to an output in chunks and hands only the first block to a tag writer
 * before serializing it. State persists across calls: firstReadDone records whether that block has
 * been handled, and setFirstRead and setId3TagDataSource decide whether the next call takes the
 * tagging path.
 */
package app.download

import app.audio.tags.TrackTagWriter
import app.id3.Mp3File as TrackArrayAdapterDependencies
import java.io.InputStream
import java.io.OutputStream

/**
 * Класс не является потокобезопасным, не использовать в многопоточности
 */
class Id3TagCopier {
    companion object {
        private const val META_DATA_SIZE = 640 * 1024
    }

    private val buffer = ByteArray(64 * 1024)

    private var id3TagDataSource: TrackTagWriter? = null
    private var firstReadDone = false

    /**
     * Returns the number of bytes read from the input, not the number written, or -1 once a plain
     * copy reaches end of stream.
     */
    fun copyWithId3Tag(inputStream: InputStream, outputStream: OutputStream, allSize: Int): Int {
        if (!firstReadDone && id3TagDataSource != null) {
            var bytesRead = 0
            var streamEnded = false
            // The block is allSize when that is nonzero and below 640 KiB, otherwise 640 KiB. For
            // example, 100000 gives 100000, while 0 or 1000000 gives 655360.
            val readerBuf = ByteArray(allSize.takeIf { it != 0 && it < META_DATA_SIZE } ?: META_DATA_SIZE)

            try {
                while (bytesRead < readerBuf.size) {
                    val toRead = readerBuf.size - bytesRead
                    // Stops at end of stream (-1), leaving a shorter block.
                    val read = inputStream.read(readerBuf, bytesRead, toRead)
                    if (read == -1) {
                        streamEnded = true
                        break
                    }
                    bytesRead += read
                }

                // A block cut short by end of stream is trimmed to the bytes actually read. The
                // tag source writes into the wrapper before it is written out.
                TrackArrayAdapterDependencies(if (streamEnded) readerBuf.copyOf(bytesRead) else readerBuf, true).also {
                    id3TagDataSource?.writeTags(it)
                    it.writeTo(outputStream)
                }
            } catch (e: Exception) {
                // If tagging fails after a full block or end of stream, the raw bytes are written
                // untagged, so nothing already read is dropped.
                if (readerBuf.size == bytesRead || streamEnded) {
                    outputStream.write(readerBuf, 0, bytesRead)
                } else {
                    inputStream.reset()
                    bytesRead = inputStream.read(buffer, 0, 0)
                    if (bytesRead != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                }
            }

            // The flag is set even after a failure, so all later calls only copy 64 KiB chunks.
            return bytesRead.also {
                firstReadDone = true
            }
        } else {
            val bytesRead = inputStream.read(buffer)

            if (bytesRead != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }

            return bytesRead
        }
    }

    fun setId3TagDataSource(id3TagDataSource: TrackTagWriter) {
        this.id3TagDataSource = id3TagDataSource
    }

    /**
     * Passing false makes the next copy call take the tagging path again, provided a tag source is
     * set.
     */
    fun setFirstRead(isFirstRead: Boolean) {
        firstReadDone = isFirstRead
    }
}
