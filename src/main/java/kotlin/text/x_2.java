/*
 * Unsigned long division done with signed operations, split on sign bits; a zero divisor throws
 * ArithmeticException.
 */
package kotlin.text;

public final class x_2 {
    // Divides two longs treated as unsigned values.
    public static long a(long dividend, long divisor) {
        long remainderBit;
        // A negative divisor is at least 2^63 unsigned, so the quotient is 0 or 1. XOR with
        // MIN_VALUE makes the signed comparison unsigned.
        if (divisor < 0) {
            return (dividend ^ Long.MIN_VALUE) < (divisor ^ Long.MIN_VALUE) ? 0 : 1;
        } else if (dividend >= 0) {
            return dividend / divisor;
        } else {
            // Halving, dividing and doubling leaves the quotient at most one short. E.g. -1 by 2
            // gives 2^63-2 with remainder 3, which is at least 2, so the result is 2^63-1.
            long quotient = ((dividend >>> 1) / divisor) << 1;
            if (((dividend - (quotient * divisor)) ^ Long.MIN_VALUE) >= (Long.MIN_VALUE ^ divisor)) {
                remainderBit = 1;
            } else {
                remainderBit = 0;
            }
            return quotient + remainderBit;
        }
    }
}
