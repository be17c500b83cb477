package deeplinks

import app.deeplink.DeepLinkTarget
import app.playback.listener.PlaybackActionListener
import deeplink.DeepLinkFactory
import sections.MainSection

/** Link "daily/playlist": the home page of the daily playlist. */
class DeepLinkFactoryG : DeepLinkFactory {
    override fun canHandle(path: String): Boolean = path.trimEnd('/') == "daily/playlist"

    override fun create(path: String, router: PlaybackActionListener): DeepLinkTarget =
        object : DeepLinkTarget {
            override fun navigate() {
                router.onRepeatModeChanged(MainSection.SECTION_DORVELIO.position)
            }
        }
}
