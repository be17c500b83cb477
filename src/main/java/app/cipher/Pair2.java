/*
 * Immutable pair of two values with value-based equality, so it can serve as a map or set key.
 */
package app.cipher;

import java.util.Objects;

public class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int hashCode() {
        int hashFirst = first != null ? first.hashCode() : 0;
        int hashSecond = second != null ? second.hashCode() : 0;

        // With XOR, swapped pairs such as (a, b) and (b, a) share a hash, and a pair of two equal
        // values hashes to 0; a null component counts as 0.
        return hashFirst ^ hashSecond;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Pair2)) return false;
        Pair2<?, ?> p = (Pair2<?, ?>) o;
        // Objects.equals lets either component be null, and instanceof also accepts subclasses of
        // Pair2.
        return Objects.equals(first, p.first) && Objects.equals(second, p.second);
    }
}
