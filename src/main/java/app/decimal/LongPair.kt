package app.decimal

/**
 * A pair of [Long], used as a helper class for [multiplyDivide].
 *
 */
internal class LongPair(
    /** The quotient of the operation. */
    val quotient: Long,

    /** The remainder of the operation. */
    val remainder: Long
)
