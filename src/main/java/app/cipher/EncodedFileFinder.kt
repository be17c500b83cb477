/*
 * Recursively gathers the files under a root directory that
 * MediaFileTypes.isEncryptedOrNoExtension accepts, logging each directory it enters.
 */
package app.cipher

import app.logging3.Logger2
import java.io.File

class EncodedFileFinder {

    private val foundFiles = mutableListOf<File>()

    private fun walkDirectory(root: File) {

        val fileList = root.listFiles()

        // listFiles returns null for a path that is not a readable directory, so such a root adds
        // nothing.
        fileList?.forEach { file ->

            if (file.isDirectory && file.isAbsolute) {

                val tag = "FileWalkerForFindEncode"

                Logger2.info(tag, file.path)

                // Only directories with absolute paths are descended into, which holds when the
                // root itself was given as an absolute path.
                walkDirectory(file)

            } else if (file.isFile && MediaFileTypes.isEncryptedOrNoExtension(file)) {

                foundFiles.add(file)
            }
        }
    }

    fun findEncodedFiles(file: File): List<File> {

        // Matches build up in one shared list, so clearing it first drops results from any earlier
        // call.
        foundFiles.clear()

        walkDirectory(file)

        return foundFiles
    }
}
