package deeplinks

import app.deeplink.DeepLinkTarget
import app.playback.listener.PlaybackActionListener
import deeplink.DeepLinkFactory

/** Links "artist/<id>" and "artist/<id>/track/<id>" (the share links): the artist's tracks. */
class DeepLinkFactoryA : DeepLinkFactory {
    override fun canHandle(path: String): Boolean = PATH.matches(path)

    override fun create(path: String, router: PlaybackActionListener): DeepLinkTarget {
        val artistId = PATH.find(path)!!.groupValues[1].toLong()
        return object : DeepLinkTarget {
            override fun navigate() {
                router.onTrackClicked(artistId)
            }
        }
    }

    private companion object {
        val PATH = "^artist/(\\d+)(/track/\\d+)?/?$".toRegex()
    }
}
