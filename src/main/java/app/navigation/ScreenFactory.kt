/*
 * Contract that maps a deep-link string to a navigation target, with a default target as fallback.
 */
package app.navigation

import app.deeplink.DeepLinkTarget

interface ScreenFactory {
    fun createScreenForDeepLink(deepLink: String): DeepLinkTarget
    fun createDefaultScreen(): DeepLinkTarget
}
