package settings

import app.toggle.CheckedToggleListener

/**
 * What the preferences component injects: the "don't warn again" listener of the cellular
 * warning.
 */
class PrefsTarget {
    @JvmField
    var checkedToggleListener: CheckedToggleListener? = null
}
