// Stand-in for the video-quality SDK's measurement key (vigo.sdk.utils, not in the tree): groups
// measurements by category and two byte keys; equal contents make equal keys.
package vigo.sdk.utils;

import java.util.Arrays;

public final class MeasurementKey {
    private final byte category;
    private final byte[] keyA;
    private final byte[] keyB;

    public MeasurementKey(byte category, byte[] keyA, byte[] keyB) {
        this.category = category;
        this.keyA = keyA != null ? keyA.clone() : new byte[0];
        this.keyB = keyB != null ? keyB.clone() : new byte[0];
    }

    public byte category() {
        return category;
    }

    public byte[] keyA() {
        return keyA;
    }

    public byte[] keyB() {
        return keyB;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MeasurementKey)) return false;
        MeasurementKey other = (MeasurementKey) o;
        return category == other.category && Arrays.equals(keyA, other.keyA) && Arrays.equals(keyB, other.keyB);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * category + Arrays.hashCode(keyA)) + Arrays.hashCode(keyB);
    }
}
