/*
 * Wraps one BackgroundContent as the source of an appearance.
 */
package app.ui.style

class BackgroundAppearance(
    val source: BackgroundContent,
)
