package app.ui.style

/** Color source held by a [BackgroundFill]. */
interface ColorValue
