/*
 * Thin wrappers over Math exact arithmetic, which throws ArithmeticException on overflow instead
 * of wrapping.
 */
package app.decimal

internal fun addExactLong(a: Long, b: Long): Long {
    return Math.addExact(a, b)
}

internal fun multiplyExactInt(a: Int, b: Int): Int {
    return Math.multiplyExact(a, b)
}

internal fun multiplyExactLong(a: Long, b: Long): Long {
    return Math.multiplyExact(a, b)
}
