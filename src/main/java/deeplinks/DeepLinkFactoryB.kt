package deeplinks

import app.deeplink.DeepLinkTarget
import app.playback.listener.PlaybackActionListener
import deeplink.DeepLinkFactory

/** Link "premium": the premium screen. */
class DeepLinkFactoryB : DeepLinkFactory {
    override fun canHandle(path: String): Boolean = path.trimEnd('/') == "premium"

    override fun create(path: String, router: PlaybackActionListener): DeepLinkTarget =
        object : DeepLinkTarget {
            override fun navigate() {
                router.onPlayClicked()
            }
        }
}
