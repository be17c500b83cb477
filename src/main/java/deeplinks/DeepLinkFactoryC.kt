package deeplinks

import app.deeplink.DeepLinkTarget
import app.playback.listener.PlaybackActionListener
import deeplink.DeepLinkFactory

/** Links "" and "home": the home screen on its first page. */
class DeepLinkFactoryC : DeepLinkFactory {
    override fun canHandle(path: String): Boolean = path.trimEnd('/').let { it.isEmpty() || it == "home" }

    override fun create(path: String, router: PlaybackActionListener): DeepLinkTarget =
        object : DeepLinkTarget {
            override fun navigate() {
                router.onPauseClicked()
            }
        }
}
