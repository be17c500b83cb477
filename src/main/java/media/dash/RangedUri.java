/*
 * Describes a byte range within a URI that is resolved against a base URI at use time.
 * attemptMerge joins two ranges only when they resolve to the same URI string and one ends exactly
 * where the other starts. Equality and the cached hash use the start, the length and the
 * unresolved reference.
 */
package media.dash;

import android.net.Uri;

import androidx.annotation.Nullable;

import androidx.media3.common.util.UriUtil;

public final class RangedUri {

    /**
     * A range whose length equals this value cannot be extended at its end, so it can only come
     * second in a merge.
     */
    private static final long LENGTH_UNSET = -1L;

    public final long start;
    public final long length;
    private final String referenceUri;
    /**
     * Zero means the hash is not computed yet; a hash that really is 0 is recomputed on every
     * call.
     */
    private int cachedHashCode;

    public RangedUri(@Nullable String referenceUri, long start, long length) {
        // A null reference is kept as an empty string, so equals and hashCode never see null.
        this.referenceUri = referenceUri == null ? "" : referenceUri;
        this.start = start;
        this.length = length;
    }

    @Nullable
    public RangedUri attemptMerge(@Nullable RangedUri other, String baseUri) {
        String referenceUri = resolveUriString(baseUri);
        if (other == null || !referenceUri.equals(other.resolveUriString(baseUri))) {
            return null;
        }
        if (this.length != LENGTH_UNSET && this.start + this.length == other.start) {
            return new RangedUri(
                    referenceUri,
                    this.start,
                    other.length == LENGTH_UNSET ? LENGTH_UNSET : this.length + other.length);
        } else if (other.length != LENGTH_UNSET && other.start + other.length == this.start) {
            return new RangedUri(
                    referenceUri,
                    other.start,
                    this.length == LENGTH_UNSET ? LENGTH_UNSET : other.length + this.length);
        } else {
            return null;
        }
    }

    public Uri resolveUri(String baseUri) {
        return UriUtil.resolveToUri(baseUri, referenceUri);
    }

    public String resolveUriString(String baseUri) {
        return UriUtil.resolve(baseUri, referenceUri);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        RangedUri rangedUri = (RangedUri) other;
        return start == rangedUri.start
                && length == rangedUri.length
                && referenceUri.equals(rangedUri.referenceUri);
    }

    @Override
    public int hashCode() {
        if (cachedHashCode == 0) {
            int result = 17;
            // The casts keep only the low 32 bits of each long.
            result = 31 * result + (int) start;
            result = 31 * result + (int) length;
            result = 31 * result + referenceUri.hashCode();
            cachedHashCode = result;
        }
        return cachedHashCode;
    }

    @Override
    public String toString() {
        return "RangedUri(referenceUri="
                + referenceUri
                + ", start="
                + start
                + ", length="
                + length
                + ")";
    }
}
