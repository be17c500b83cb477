package deeplinks

import app.deeplink.DeepLinkTarget
import app.playback.listener.PlaybackActionListener
import deeplink.DeepLinkFactory

/** Link "musicset": the list of music sets. */
class DeepLinkFactoryF : DeepLinkFactory {
    override fun canHandle(path: String): Boolean = path.trimEnd('/') == "musicset"

    override fun create(path: String, router: PlaybackActionListener): DeepLinkTarget =
        object : DeepLinkTarget {
            override fun navigate() {
                router.onNextClicked()
            }
        }
}
