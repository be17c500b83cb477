/*
 * Value object for a scheme id URI with an optional value and id; two descriptors are equal when
 * all three fields match, and two nulls count as equal.
 */
package media.dash;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class Descriptor {

    public final String schemeIdUri;
    @Nullable
    public final String value;
    @Nullable
    public final String id;

    public Descriptor(String schemeIdUri, @Nullable String value, @Nullable String id) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.id = id;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || Descriptor.class != other.getClass()) {
            return false;
        }
        Descriptor that = (Descriptor) other;
        return Objects.equals(schemeIdUri, that.schemeIdUri)
                && Objects.equals(value, that.value)
                && Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // schemeIdUri must be non-null here, because its hashCode is called directly, while a null
        // value or id contributes 0.
        int result = schemeIdUri.hashCode();
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }

}
