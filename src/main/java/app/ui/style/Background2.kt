/*
 * Background content that wraps a single BackgroundFill as its color.
 */
package app.ui.style

class Background2(
    val color: BackgroundFill,
) : BackgroundContent
