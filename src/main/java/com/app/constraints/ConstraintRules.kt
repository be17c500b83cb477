/*
 * Wraps an Int of bit flags that crosses a Parcel as that single int, with getters testing fixed
 * masks and a Builder composing the value bit by bit. The no-arg constructor starts at 30 (bits 1
 * to 4 set), while the Builder starts at 0.
 */
package com.app.constraints

import android.os.Parcel
import android.os.Parcelable

class ConstraintRules : Parcelable {

    // Bit set of constraint flags
    val flags: Int

    constructor() : this(30)

    constructor(rules: Int) {
        flags = rules
    }

    protected constructor(`in`: Parcel) {
        flags = `in`.readInt()
    }

    val isEmpty get() = flags and 0x1e == 0

    val isPrimary get() = flags and 1 != 0

    fun intersects(flag: Int) = flag and flags != 0

    /**
     * Needs bits 1, 3, 7 and 8 clear plus one of bits 1 to 4 set, so only bit 2 or 4 can satisfy
     * it; for 30, the mask leaves 10, so this is false.
     */
    val isMinimal
        get() = flags and 0x18a == 0 && !isEmpty

    val isNotRestricted get() = flags and 8 == 0

    /**
     * True only when bits 4 and 5 are set and bit 2 is clear; the default 30 masks to 20, not 48.
     */
    val isMixed get() = flags and 0x34 == 0x30

    fun hasSpecial() = flags and 0x108 != 0

    val isFlagSet get() = flags and 0x40 != 0

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // this.flags is required because the parameter named flags shadows the field.
        dest.writeInt(this.flags)
    }

    class Builder {
        private var mask = 0

        fun setMask(cr: Int): Builder {
            mask = cr

            return this
        }

        fun setConstraint(
            constraintIndex: Int,
            value: Boolean
        ): Builder {
            mask = if (value) {
                mask or (1 shl constraintIndex)
            } else {
                mask and (1 shl constraintIndex).inv()
            }

            return this
        }

        fun addMask(state: Int): Builder {
            mask = mask or state

            return this
        }

        fun build(): ConstraintRules {
            return ConstraintRules(mask)
        }

        companion object
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConstraintRules> {
            override fun createFromParcel(`in`: Parcel) = ConstraintRules(`in`)

            override fun newArray(size: Int): Array<ConstraintRules?> = arrayOfNulls(size)
        }
    }

}
