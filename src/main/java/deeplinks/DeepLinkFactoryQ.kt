package deeplinks

import app.deeplink.DeepLinkTarget
import app.playback.listener.PlaybackActionListener
import deeplink.DeepLinkFactory

/** Link "musicset/<key>" (the share link of a music set): that music set, loaded by its key. */
class DeepLinkFactoryQ : DeepLinkFactory {
    override fun canHandle(path: String): Boolean = PATH.matches(path)

    override fun create(path: String, router: PlaybackActionListener): DeepLinkTarget {
        val key = PATH.find(path)!!.groupValues[1]
        return object : DeepLinkTarget {
            override fun navigate() {
                router.onUrlOpened(key)
            }
        }
    }

    private companion object {
        val PATH = "^musicset/([^/?#]+)/?$".toRegex()
    }
}
