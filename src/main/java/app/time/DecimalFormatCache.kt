/*
 * Declares a flag fixed at false and four empty per-thread DecimalFormat slots.
 */
package app.time

import java.text.DecimalFormat

internal val isEnabled: Boolean = false

private val formatters = Array(4) { ThreadLocal<DecimalFormat>() }
