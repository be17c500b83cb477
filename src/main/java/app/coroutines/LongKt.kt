/*
 * Converts a Long to Int, giving 0 instead of truncating out-of-range values.
 */
package app.coroutines

fun Long.toIntOrZero(): Int {
    return if (this in Int.MIN_VALUE..Int.MAX_VALUE) {
        toInt()
    } else {
        0
    }
}
