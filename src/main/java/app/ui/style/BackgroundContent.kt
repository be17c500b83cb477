package app.ui.style

/**
 * Content held by a [BackgroundAppearance].
 */
interface BackgroundContent
