package kotlin.text;

/**
 * Masking both values to 32 unsigned bits in a long makes signed division act unsigned, e.g. -1 /
 * 2 gives 2147483647; a zero divisor throws ArithmeticException.
 */
public final class y_2 {
    // Divides two ints treated as unsigned values.
    public static int a(int dividend, int divisor) {
        return (int) (((((long) dividend) & 4294967295L) / (((long) divisor) & 4294967295L)) & 4294967295L);
    }
}
