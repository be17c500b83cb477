package deeplinks

import app.deeplink.DeepLinkTarget
import app.playback.listener.PlaybackActionListener
import deeplink.DeepLinkFactory

/** Link "queue": the queue page of My music. */
class DeepLinkFactoryI : DeepLinkFactory {
    override fun canHandle(path: String): Boolean = path.trimEnd('/') == "queue"

    override fun create(path: String, router: PlaybackActionListener): DeepLinkTarget =
        object : DeepLinkTarget {
            override fun navigate() {
                router.onShuffleClicked()
            }
        }
}
