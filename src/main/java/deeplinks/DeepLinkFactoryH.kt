package deeplinks

import app.deeplink.DeepLinkTarget
import app.playback.listener.PlaybackActionListener
import deeplink.DeepLinkFactory

/** Link "mymusic": the downloaded tracks of My music. */
class DeepLinkFactoryH : DeepLinkFactory {
    override fun canHandle(path: String): Boolean = path.trimEnd('/') == "mymusic"

    override fun create(path: String, router: PlaybackActionListener): DeepLinkTarget =
        object : DeepLinkTarget {
            override fun navigate() {
                router.onPreviousClicked()
            }
        }
}
