package action

/** Opens a web page ("WebUrl"). */
data class WebUrlAction(val href: String) : InAppMessageAction
