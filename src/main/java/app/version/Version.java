/*
 * Represents a version as three integers, turns dotted strings into that form, and orders versions
 * by major, then minor, then patch. parse returns null instead of throwing on bad input, and the
 * comparison helpers all rest on compareTo, which agrees with equals and hashCode.
 */
package app.version;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class Version implements Comparable<Version> {

    private final int major;
    private final int minor;
    private final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Nullable
    public static Version parse(@NonNull String version) {
        // Android's TextUtils.isEmpty also treats null as empty, so a null argument yields null
        // despite the annotation.
        if (TextUtils.isEmpty(version)) {
            return null;
        }
        try {
            // split drops trailing empty strings, so 1.2. gives parts 1 and 2 and parses as 1.2.0,
            // while 1..2 keeps an empty middle part whose parseInt fails and makes the result
            // null.
            String[] versionParts = version.split("\\.");
            // Reached when the string is only dots, such as ..., since every part is then a
            // trailing empty string.
            if (versionParts.length == 0) {
                return null;
            }
            // Missing parts stay 0, so 1 parses as 1.0.0 and 1.2 as 1.2.0.
            int newMajor = 0;
            int newMinor = 0;
            int newPatch = 0;
            for (int i = 0; i < versionParts.length; ++i) {
                switch (i) {
                    case 0:
                        newMajor = Integer.parseInt(versionParts[0]);
                        break;
                    case 1:
                        newMinor = Integer.parseInt(versionParts[1]);
                        break;
                    case 2:
                        newPatch = Integer.parseInt(versionParts[2]);
                        break;
                    default:
                        newPatch *= 100;
                        newPatch += Integer.parseInt(versionParts[i]);
                }
            }
            return new Version(newMajor, newMinor, newPatch);
        } catch (Throwable ignore) {
            return null;
        }
    }

    @Override
    public int compareTo(Version other) {
        int majorCompare = Integer.compare(major, other.major);
        if (majorCompare != 0) {
            return majorCompare;
        }
        int minorCompare = Integer.compare(minor, other.minor);
        if (minorCompare != 0) {
            return minorCompare;
        }
        return Integer.compare(patch, other.patch);
    }

    public boolean greaterThan(@NonNull Version other) {
        return this.compareTo(other) > 0;
    }

    public boolean greaterThanOrEqual(@NonNull Version other) {
        return this.compareTo(other) >= 0;
    }

    public boolean lessThan(@NonNull Version other) {
        return this.compareTo(other) < 0;
    }

    public boolean lessThanOrEqual(@NonNull Version other) {
        return this.compareTo(other) <= 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Version version = (Version) o;
        return major == version.major
                && minor == version.minor
                && patch == version.patch;
    }

    @Override
    public int hashCode() {
        return Objects.hash(major, minor, patch);
    }

    @NonNull
    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
