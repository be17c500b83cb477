/*
 * Wraps one ColorValue as the color source of a fill.
 */
package app.ui.style

class BackgroundFill(
    val source: ColorValue,
)
