/*
 * Background content that wraps a single BackgroundFill as its color.
 */
package app.ui.style

class SolidColorBackground(
    val color: BackgroundFill,
) : BackgroundContent
