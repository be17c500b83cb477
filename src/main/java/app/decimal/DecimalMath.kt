package app.decimal

/**
 * Index n holds 10^n for n in 0..9. 10^10 does not fit in an Int.
 */
internal val powersOfTen = intArrayOf(
    1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000
)

/**
 * Convert a [Long] to an [Int] clamping the value to [Int.MIN_VALUE]..[Int.MAX_VALUE].
 */
internal fun Long.toIntClamped(): Int {
    // For example, 3_000_000_000L becomes Int.MAX_VALUE, and -3_000_000_000L becomes
    // Int.MIN_VALUE.
    return when {
        this > Integer.MAX_VALUE -> Integer.MAX_VALUE
        this < Integer.MIN_VALUE -> Integer.MIN_VALUE
        else -> this.toInt()
    }
}

/**
 * Divide the number given by [w], [fracNum] and [fracDen] by [divisor].
 *
 * Calculates (w * fracDen + fracNum) / divisor.
 *
 * @param w a whole number
 * @param fracNum a fractional numerator
 * @param fracDen a fractional denominator
 * @param divisor a divisor
 * @throws ArithmeticException in case of overflow
 */
internal fun divideFraction(
    w: Long,
    fracDen: Long,
    fracNum: Long,
    divisor: Long
): Long {
    // Give w and fracNum the same sign by moving one unit of fracDen between them
    val finalW: Long
    val finalN: Long
    // The value is unchanged. For w=2, fracNum=-3 and fracDen=10, 2*10-3 = 1*10+7 = 17.
    when {
        w > 0 && fracNum < 0 -> {
            finalW = w - 1L
            finalN = fracNum + fracDen
        }
        w < 0 && fracNum > 0 -> {
            finalW = w + 1L
            finalN = fracNum - fracDen
        }
        else -> {
            finalW = w
            finalN = fracNum
        }
    }
    // If remaining w is 0, just do normal division
    if (finalW == 0L) {
        // Without a whole part nothing is multiplied, so this path cannot overflow.
        return finalN / divisor
    }
    // Divide finalW * fracDen separately and carry its remainder into finalN
    val product = multiplyDivide(finalW, fracDen, divisor)
    // The remainders are summed before one more division. For 17/4 with w=1, fracDen=10 and n=7:
    // 10/4 gives 2 r 2, 7/4 gives 1, and (3+2)/4 gives 1, for a total of 4.
    return addExactLong(
        product.quotient,
        addExactLong(finalN / divisor, addExactLong(finalN % divisor, product.remainder) / divisor)
    )
}

/**
 * Multiply the first two [Long] values perform a division and return the result.
 *
 * @param x A [Long]
 * @param y A [Long]
 * @param divisor A [Long]
 * @return a [LongPair] instance of the operation quotient and remainder
 * @throws ArithmeticException in case of overflow
 */
internal fun multiplyDivide(
    x: Long,
    y: Long,
    divisor: Long
): LongPair {
    // safeMultiply reports overflow as 0, so a true zero product must be answered here.
    if (x == 0L || y == 0L) {
        return LongPair(quotient = 0L, remainder = 0L)
    }
    val mul: Long = safeMultiply(x, y)
    return if (mul != 0L) {
        // No overflow, perform ordinary division
        LongPair(mul / divisor, mul % divisor)
    } else {
        // Overflow, check special cases
        if (y == divisor) {
            // x*divisor/divisor is exactly x, so the 128-bit path is not needed.
            LongPair(x, 0)
        } else if (x == divisor) {
            LongPair(y, 0)
        } else {
            // Build the 128-bit product from 32-bit halves
            val xlow = x and 0xffffffffL
            val xMostSignificant = x shr 32 and 0xffffffffL
            val ylow = y and 0xffffffffL
            val yMostSignificant = y shr 32 and 0xffffffffL
            // Sign extensions of the operands
            val xlowMostSignificant = if (x >= 0) 0L else -1L
            val ylowMostSignificant = if (y >= 0) 0L else -1L

            // These are the partial products of the 32-bit halves, combined below into the high
            // and low words.
            val r3 = xlow * ylow
            val r2High = xMostSignificant * ylow
            val r2Low = yMostSignificant * xlow
            val r1 =
                xlowMostSignificant * ylow +
                xMostSignificant * yMostSignificant +
                ylowMostSignificant * xlow

            val tempproduct =
                (r2High and 0xffffffffL) + (r2Low and 0xffffffffL) + (r3 shr 32 and 0xffffffffL)
            val upper =
                (tempproduct shr 32 and 0xffffffffL) + (r1 and 0xffffffffL) +
                (r2High shr 32 and 0xffffffffL) + (r2Low shr 32 and 0xffffffffL)
            var numberLow = ((tempproduct and 0xffffffffL) shl 32) or (r3 and 0xffffffffL)
            var numberHigh = (upper and 0xffffffffL) or
                (((upper shr 32 and 0xffffffffL) + (r1 shr 32 and 0xffffffffL) +
                    ((xlowMostSignificant * yMostSignificant + xMostSignificant * ylowMostSignificant) and 0xffffffffL)) shl 32)

            // Divide the magnitude and reapply the sign afterwards
            val signBit = if ((numberHigh shr 63 and 1L) == 1L) -1L else 1L
            if (signBit == -1L) {
                // This is the two's-complement negation of the 128-bit value. When the low word
                // wraps to 0, the carry goes into the high word.
                numberLow = numberLow.inv() + 1L
                numberHigh = numberHigh.inv()
                if (numberLow == 0L) {
                    numberHigh += 1L
                }
            }

            // Long division of the 128-bit value, one bit at a time
            var quotient = 0L
            var remainder = 0L
            var i = 127
            while (i >= 0) {
                val flag = if (i < 64) {
                    numberLow shr i
                } else {
                    numberHigh shr i - 64
                }
                val wsb = flag and 1
                remainder = (remainder shl 1) or wsb
                // Read unsigned, a remainder that has turned negative after the shift still
                // exceeds a positive divisor.
                if (remainder >= divisor || remainder < 0) {
                    remainder -= divisor
                    // A quotient bit at position 63 or higher cannot fit in a signed Long.
                    if (i >= Long.SIZE_BITS - 1) {
                        throw ArithmeticException("The result of a multiplication followed by division overflows a long")
                    }
                    quotient = quotient or (1L shl i)
                }
                i--
            }
            // The quotient and the remainder both take the sign of the product.
            LongPair(quotient * signBit, signBit * remainder)
        }
    }
}

/**
 * Multiply two [Long] values and check for overflow.
 *
 * @param x a [Long]
 * @param y A [Long]
 * @return The result of the multiplication, or 0 on overflow
 */
internal fun safeMultiply(x: Long, y: Long): Long {
    return when (y) {
        1L -> x
        -1L -> {
            if (x == Long.MIN_VALUE) {
                // Negating Long.MIN_VALUE overflows
                0L
            } else {
                -x
            }
        }
        else -> {
            val mul = x * y
            // y = -1 is handled above because MIN_VALUE * -1 / -1 wraps back to MIN_VALUE and
            // would pass this check.
            if (mul / y != x) {
                0L
            } else {
                mul
            }
        }
    }
}
