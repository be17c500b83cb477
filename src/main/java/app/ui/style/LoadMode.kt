/*
 * Lists three load modes, each carrying a fixed string key.
 */
package app.ui.style

import app.startup.Keyed

enum class LoadMode(override val key: String) : Keyed {
    FullLoad("full_load"),
    PartialLoad("partial_load"),
    StreamLoad("stream_load");

    companion object
}
