/*
 * Describes one browser list entry: a file, a track, or a parent link, with the current path.
 */
package app.logging3

import java.io.File
import net.solnoto.core.model.Track

data class BrowserItem @JvmOverloads constructor(
    val file: File? = null,
    val track: Track? = null,
    val isParent: Boolean = false,
    val currentPath: String? = null
) {
    /**
     * A missing file or track is rendered as the text null.
     */
    override fun toString(): String =
        StringBuilder().append(file?.name).append(track).toString()
}
