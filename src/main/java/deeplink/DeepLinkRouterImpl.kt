package deeplink

import app.deeplink.DeepLinkTarget
import app.playback.listener.PlaybackActionListener

/** The target of a link no factory handles: the main screen as it opens without extras. */
class DeepLinkRouterImpl(private val router: PlaybackActionListener) : DeepLinkTarget {
    override fun navigate() {
        router.onStopClicked()
    }
}
