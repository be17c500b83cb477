package views

/**
 * An ad view made from the settings read when it was built.
 */
class AdView(val settings: Map<String, Any?>)
