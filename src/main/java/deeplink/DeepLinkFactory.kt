package deeplink

import app.deeplink.DeepLinkTarget
import app.playback.listener.PlaybackActionListener

/**
 * One kind of app link. The path is the link without scheme and domain (e.g. "artist/12");
 * DeepLinkResolver asks the factories in order and the first whose canHandle accepts the path
 * creates the target, which opens its screen through the router.
 */
interface DeepLinkFactory {
    fun canHandle(path: String): Boolean

    fun create(path: String, router: PlaybackActionListener): DeepLinkTarget
}
