/*
 * Describes a span of versions with optional lower and upper bounds, each inclusive or exclusive,
 * parsed from strings such as [1.0-2.0). A null bound leaves that side open, and contains checks a
 * version against whichever bounds are present, so a range with neither bound accepts every
 * version.
 */
package app.version;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Objects;

public class VersionRange {

    @Nullable
    private final Version lower;
    @Nullable
    private final Version upper;
    private final boolean lowerInclusive;
    private final boolean upperInclusive;

    public VersionRange(@Nullable Version lower, @Nullable Version upper, boolean lowerInclusive, boolean upperInclusive) {
        this.lower = lower;
        this.upper = upper;
        this.lowerInclusive = lowerInclusive;
        this.upperInclusive = upperInclusive;
    }

    @VisibleForTesting
    static boolean isAboveLowerBound(@NonNull Version lower, @NonNull Version version, boolean isInclusive) {
        // && binds tighter than ||, so exactly one side applies: with isInclusive the version may
        // equal lower, without it the version must exceed it.
        return isInclusive && version.greaterThanOrEqual(lower) || !isInclusive && version.greaterThan(lower);
    }

    @VisibleForTesting
    static boolean isBelowUpperBound(@NonNull Version upper, @NonNull Version version, boolean isInclusive) {
        return isInclusive && version.lessThanOrEqual(upper) || !isInclusive && version.lessThan(upper);
    }

    @Nullable
    public static VersionRange parse(@NonNull String versionRange) {
        if (TextUtils.isEmpty(versionRange)) {
            return null;
        }
        try {
            String range = versionRange;
            // Without a bracket a side defaults to inclusive, so 1.0-2.0 includes both ends.
            boolean containsFrom = true;
            boolean containsTo = true;
            if (versionRange.startsWith("[")) {
                range = versionRange.substring(1);
                containsFrom = true;
            } else if (versionRange.startsWith("(")) {
                range = versionRange.substring(1);
                containsFrom = false;
            }
            if (range.endsWith("]")) {
                range = range.substring(0, range.length() - 1);
                containsTo = true;
            } else if (range.endsWith(")")) {
                range = range.substring(0, range.length() - 1);
                containsTo = false;
            }
            // split drops trailing empty strings, so 1.0- yields one part and becomes the single
            // version 1.0.0, while -2.0 yields an empty first part.
            String[] versionParts = range.split("-");
            if (versionParts.length < 2) {
                // A single version becomes both bounds: [1.2] contains only 1.2.0, and (1.2)
                // contains nothing, since no version is both above and below 1.2.0.
                Version version = Version.parse(range);
                return version != null ? new VersionRange(version, version, containsFrom, containsTo) : null;
            }
            // Version.parse returns null for an empty or bad part, leaving that side open: -2.0
            // gives no lower bound and an upper bound of 2.0.0. Parts after the second are
            // ignored.
            Version from = Version.parse(versionParts[0]);
            Version to = Version.parse(versionParts[1]);
            return new VersionRange(from, to, containsFrom, containsTo);
        } catch (Throwable ignore) {
            return null;
        }
    }

    public boolean contains(@NonNull Version version) {
        // When the upper bound lies below the lower one, as in 2.0-1.0, no version passes, since
        // both checks must hold.
        if (lower != null && upper != null && isAboveLowerBound(lower, version, lowerInclusive) && isBelowUpperBound(upper, version, upperInclusive)
                || lower != null && upper == null && isAboveLowerBound(lower, version, lowerInclusive)
                || lower == null && upper != null && isBelowUpperBound(upper, version, upperInclusive)
                || lower == null && upper == null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VersionRange that = (VersionRange) o;
        return lowerInclusive == that.lowerInclusive
                && upperInclusive == that.upperInclusive
                && Objects.equals(lower, that.lower)
                && Objects.equals(upper, that.upper);
    }
}
