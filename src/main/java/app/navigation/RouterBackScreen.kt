/*
 * Deep-link target whose navigate call only asks the playback listener to handle a pause click.
 */
package app.navigation

import app.deeplink.DeepLinkTarget
import app.playback.listener.PlaybackActionListener

class RouterBackScreen(private val router: PlaybackActionListener) : DeepLinkTarget {
    override fun navigate() {
        router.onPauseClicked()
    }
}
