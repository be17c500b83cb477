/*
 * Deep-link target whose navigate call only triggers the playback listener's previous-click
 * handler.
 */
package app.navigation

import app.deeplink.DeepLinkTarget
import app.playback.listener.PlaybackActionListener

class RouterForwardScreen(private val router: PlaybackActionListener) : DeepLinkTarget {
    override fun navigate() {
        router.onPreviousClicked()
    }
}
