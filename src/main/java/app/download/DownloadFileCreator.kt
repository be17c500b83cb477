/*
 * Creates a DocumentFile for an audio item in a chosen folder. createFile gets its name from
 * buildFileName, which cleans the item's name with sanitizeName and adds a numeric suffix when
 * folder entries already start with that name.
 */
package app.download

import androidx.documentfile.provider.DocumentFile
import app.logging3.Logger2
import java.io.IOException

class DownloadFileCreator : DocumentFileCreator {
    companion object {
        private const val MAX_LENGTH = 100
    }

    /**
     * Strips all but Latin and Cyrillic letters, digits and a few marks, turns spaces into
     * underscores and caps the result at 100 chars, so "My Song!" becomes "My_Song". A null name
     * throws, and the id is used instead.
     */
    private fun sanitizeName(condition: AudioFormatInfo): String {
        return try {
            var name = condition.name!!
                .replace(Regex("[^a-zA-ZА-Яа-яёЁ0-9 \\-()_.,]+"), "")
                .replace(" ", "_")
            if (name.length > MAX_LENGTH) {
                name = name.substring(0, MAX_LENGTH)
            }
            name.trim { it <= ' ' }
        } catch (e: Exception) {
            Logger2.logException(this, e)
            condition.id
        }
    }

    private fun buildFileName(folder: DocumentFile, condition: AudioFormatInfo): String {
        val name = sanitizeName(condition)

        val count = folder.listFiles().count {
            it.name?.startsWith(name) ?: false
        }

        // The count includes any entry that starts with the name. With Song.mp3 and Song(1).mp3
        // present it is 2, so the highest suffix 1 gives Song(2); with no parsable suffix the
        // result is Song(0).
        when (count) {
            0 -> return "$name." + condition.extension
            1 -> return "$name($count)." + condition.extension
        }

        val list = folder.listFiles()

        return "$name(" + ((list.filter {
            it.name?.startsWith("$name(") ?: false
        }.mapNotNull {
            it.name!!.substring(name.length + 1).substringBefore(")").toIntOrNull()
        }.maxOrNull() ?: -1) + 1) + ")." + condition.extension
    }

    @Throws(IOException::class)
    override fun createFile(documentFile: DocumentFile, condition: AudioFormatInfo): DocumentFile {
        val name = buildFileName(documentFile, condition)

        documentFile.createFile(condition.mimeType, name)?.let {
            return it
        }

        throw IOException("file create exception")
    }
}
