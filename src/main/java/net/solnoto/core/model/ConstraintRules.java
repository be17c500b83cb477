package net.solnoto.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What may be done with a track, as a bit set. The bit numbers are the rule numbers the mapper sets
 * from the server's flags: 1 freemium download, 2 freemium play, 3 premium download, 4 premium play,
 * 5 foreground-only possessors, 6 rejected by the possessor, 7 freemium cache, 8 premium cache.
 * Bit 0 is the primary rule. 30 (bits 1 to 4) is the default.
 */
public class ConstraintRules implements Parcelable {

    public static final int DEFAULT_VALUE = 30;

    public static final Creator<ConstraintRules> CREATOR = new Creator<ConstraintRules>() {

        @Override
        public ConstraintRules createFromParcel(Parcel source) {
            return new ConstraintRules(source);
        }

        @Override
        public ConstraintRules[] newArray(int size) {
            return new ConstraintRules[size];
        }
    };

    private final int value;

    public ConstraintRules() {
        this(DEFAULT_VALUE);
    }

    public ConstraintRules(int value) {
        this.value = value;
    }

    protected ConstraintRules(Parcel in) {
        value = in.readInt();
    }

    public int getValue() {
        return value;
    }

    /** True when any bit of the mask is set. */
    public boolean hasFlag(int mask) {
        return (value & mask) != 0;
    }

    public boolean hasRule(int mask) {
        return hasFlag(mask);
    }

    /** No play or download rule at all (bits 1 to 4 clear). */
    public boolean isEmpty() {
        return (value & 0x1e) == 0;
    }

    public boolean isPrimaryRule() {
        return (value & 1) != 0;
    }

    /** Playable but neither downloadable nor cacheable. */
    public boolean isLimited() {
        return (value & 0x18a) == 0 && !isEmpty();
    }

    public boolean hasUnknownRules() {
        return isLimited();
    }

    public boolean isCacheable() {
        return (value & 0x80) != 0;
    }

    public boolean canCache() {
        return isCacheable();
    }

    /** Premium play for foreground-only possessors, without freemium play. */
    public boolean isRestricted() {
        return (value & 0x34) == 0x30;
    }

    /** Rejected by the possessor. */
    public boolean isBlocked() {
        return (value & 0x40) != 0;
    }

    /** Premium download or premium cache. */
    public boolean isAvailableForPremium() {
        return (value & 0x108) != 0;
    }

    /** Premium download not allowed. */
    public boolean isRuleE() {
        return (value & 8) == 0;
    }

    public boolean isRuleH() {
        return isRestricted();
    }

    public boolean isRuleJ() {
        return isAvailableForPremium();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConstraintRules && ((ConstraintRules) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    public static class ConstraintRulesBuilder {

        private int value;

        /** Replaces every bit with the given ones. */
        public ConstraintRulesBuilder value(int value) {
            this.value = value;
            return this;
        }

        public ConstraintRulesBuilder setLimit(int limit) {
            return value(limit);
        }

        public ConstraintRulesBuilder setRule(int rule, boolean enabled) {
            if (enabled) {
                value |= 1 << rule;
            } else {
                value &= ~(1 << rule);
            }
            return this;
        }

        public ConstraintRulesBuilder removeRule(int rule) {
            return setRule(rule, false);
        }

        public ConstraintRules build() {
            return new ConstraintRules(value);
        }
    }
}
