/*
 * Value-style key made of two required classes and an optional third, for use in hash-based
 * collections; setTypes lets an existing instance be refilled with new types.
 */
package app.keys;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MultiClassKey {
    private Class<?> firstType;
    private Class<?> secondType;
    private Class<?> optionalType;

    public MultiClassKey() {
    }

    public MultiClassKey(@NonNull Class<?> one, @NonNull Class<?> two, @Nullable Class<?> third) {
        setTypes(one, two, third);
    }

    /**
     * equals and hashCode dereference the first two types, so they must be set before the key is
     * compared or hashed; the no-argument constructor leaves them null.
     */
    public void setTypes(@NonNull Class<?> one, @NonNull Class<?> two, @Nullable Class<?> third) {
        this.firstType = one;
        this.secondType = two;
        this.optionalType = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            MultiClassKey that = (MultiClassKey) o;
            if (this.firstType.equals(that.firstType)) {
                if (this.secondType.equals(that.secondType)) {
                    return ObjectUtil.nullSafeEquals(this.optionalType, that.optionalType);
                }
                return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Example: with hashes 1 and 2 and a null third type, the result is (1*31 + 2)*31 + 0 =
        // 1023.
        int result = this.firstType.hashCode();
        result = result * 31 + this.secondType.hashCode();
        result = result * 31 + (optionalType != null ? optionalType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MultiClassKey{first=" + this.firstType + ", second=" + this.secondType + '}';
    }
}
