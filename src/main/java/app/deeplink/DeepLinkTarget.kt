package app.deeplink

/**
 * Where a deep link leads: navigating it opens the screen or runs the action the link names.
 */
interface DeepLinkTarget {
    fun navigate()
}
