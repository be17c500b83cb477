/*
 * Holds a decimal as an Int scaled by ten to the power of digits, compares two values after
 * rescaling both to the larger digit count, and formats through powersOfTen.
 */
package app.decimal

import kotlin.math.max

/**
 * Helper class for string formatting decimals
 * Immutable.
 * Represents a fractional part of a decimal number where digits are defined by [digits]
 * */
internal class DecimalFraction(
    private val fractionalPart: Int,
    private val digits: Int
) : Comparable<DecimalFraction> {

    init {
        require(digits >= 0) { "Digits must be non-negative, but was $digits" }
    }

    /**
     * Example: 15 with 1 digit and 150 with 2 digits both rescale to 150, so they compare equal.
     */
    override fun compareTo(other: DecimalFraction): Int {
        val maxDigits = max(digits, other.digits)
        val lhs = rescale(maxDigits)
        val rhs = other.rescale(maxDigits)
        return lhs.compareTo(rhs)
    }

    /**
     * Scaling down truncates, so 1234 with 2 digits at 1 digit gives 123.
     */
    fun rescale(newDigits: Int): Int {
        return when {
            newDigits == digits -> fractionalPart
            newDigits > digits -> fractionalPart * powersOfTen[newDigits - digits]
            else -> fractionalPart / powersOfTen[digits - newDigits]
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is DecimalFraction && compareTo(other) == 0
    }

    override fun hashCode(): Int {
        throw UnsupportedOperationException("DecimalFraction is not supposed to be used as a hash key")
    }

    override fun toString(): String {
        val factor = powersOfTen[digits]
        val whole = fractionalPart / factor
        // Adding factor keeps leading zeros: 1205 with 2 digits gives 105, then "05", so the
        // result is "12.05".
        val decimal = (factor + fractionalPart % factor).toString().removePrefix("1")
        return "$whole.$decimal"
    }
}
