/*
 * Turns a link string into a DeepLinkTarget. The custom scheme is rewritten to https, and links
 * outside the app domain get the fallback target. The path left after the domain goes to the first
 * listed factory that accepts it.
 */
package app.deeplink2

import app.navigation.ScreenFactory
import app.playback.listener.PlaybackActionListener
import deeplink.DeepLinkFactory
import deeplink.DeepLinkRouterImpl
import app.deeplink.DeepLinkTarget

class DeepLinkResolver(
  private val deepLinkFactories: List<DeepLinkFactory>,
  private val router: PlaybackActionListener
) : ScreenFactory {

  override fun createScreenForDeepLink(deepLink: String): DeepLinkTarget {

    val scheme = deepLink.normalizeScheme()

    if (!isAppLink(scheme)) {
      return createDefaultScreen()
    }

    // Removing the scheme, any subdomains and the domain leaves album/5 from that example, which
    // is the form factories match against.
    return findDestination(scheme.stripDomain())
  }

  override fun createDefaultScreen(): DeepLinkTarget {
    return fallbackLazy.value
  }

  private fun String.stripDomain(): String {
    return replace(
      regex = "^(https?://)?(([\\da-z\\-])+\\.)*(musicapp.example)(/|$)".toRegex(),
      replacement = ""
    )
  }

  private fun findDestination(path: String): DeepLinkTarget {
    // List order sets priority, and a factory that throws while creating gets the same fallback as
    // an unmatched path.
    return deepLinkFactories
      .find {
        it.canHandle(path)
      }
      ?.let {
        try {
          it.create(path, router)
        } catch (e: Exception) {
          createDefaultScreen()
        }
      }
      ?: createDefaultScreen()
  }

  private fun isAppLink(link: String): Boolean {
    return link.matches("^(https?://)?(([\\da-z\\-])+\\.)*(musicapp.example)(/|$).*".toRegex())
  }

  private fun String.normalizeScheme() = replace(
      oldValue = "musicapp://",
      newValue = "https://"
    )

  // Target used for links that are foreign or that no factory can handle; built on first use.
  private val fallbackLazy = lazy(ValueSupplier(this) as () -> DeepLinkTarget)

  fun createRouter(): DeepLinkRouterImpl = DeepLinkRouterImpl(router)

}
