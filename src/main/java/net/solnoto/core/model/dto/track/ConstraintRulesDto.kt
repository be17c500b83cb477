/*
 * Holds nine boolean flags read from JSON by Gson and passes them between Android components as a
 * Parcelable. Each flag goes into the parcel as an int, 1 for true and 0 for false. CREATOR reads
 * them back in the same fixed order into the constructor's positional parameters, so the field
 * order in writeToParcel and the argument order in createFromParcel must stay aligned.
 */
package net.solnoto.core.model.dto.track

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConstraintRulesDto(
    @SerializedName("freemiumPL")
    val freemiumPL: Boolean = false,
    @SerializedName("freemiumDL")
    val freemiumDL: Boolean = false,
    @SerializedName("freemiumCache")
    val freemiumCache: Boolean = false,
    @SerializedName("premiumPL")
    val premiumPL: Boolean = false,
    @SerializedName("premiumDL")
    val premiumDL: Boolean = false,
    @SerializedName("premiumDLOnly")
    val premiumDLOnly: Boolean = false,
    @SerializedName("premiumCache")
    val premiumCache: Boolean = false,
    @SerializedName("filezmetaVerified")
    val filezmetaVerified: Boolean = false,
    @SerializedName("rejectedByPossessor")
    val rejectedByPossessor: Boolean = false
) : Parcelable {
    override fun describeContents(): Int { return 0 }

    /**
     * Writes the flags in constructor order. Adding, removing or reordering a flag here needs the
     * same change in createFromParcel, or later values shift into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (freemiumPL) 1 else 0)
        dest.writeInt(if (freemiumDL) 1 else 0)
        dest.writeInt(if (freemiumCache) 1 else 0)
        dest.writeInt(if (premiumPL) 1 else 0)
        dest.writeInt(if (premiumDL) 1 else 0)
        dest.writeInt(if (premiumDLOnly) 1 else 0)
        dest.writeInt(if (premiumCache) 1 else 0)
        dest.writeInt(if (filezmetaVerified) 1 else 0)
        dest.writeInt(if (rejectedByPossessor) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConstraintRulesDto> = object : Parcelable.Creator<ConstraintRulesDto> {
            // Any nonzero int reads as true, so the ints 0,0,0,0,1,0,0,0,0 give premiumDL true and
            // every other flag false.
            override fun createFromParcel(parcel: Parcel): ConstraintRulesDto = ConstraintRulesDto(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<ConstraintRulesDto?> = arrayOfNulls(size)
        }
    }
}
