/*
 * Holds one content tag, an int id and a name, read from JSON by Gson. It is parcelled as the id
 * followed by the name.
 */
package net.solnoto.core.model.dto.track

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TrackContentTagDto(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = ""
) : Parcelable {
    override fun describeContents(): Int { return 0 }

    /**
     * ExplicitDto writes tags inline through this method, so this layout must match what
     * createFromParcel reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackContentTagDto> = object : Parcelable.Creator<TrackContentTagDto> {
            override fun createFromParcel(parcel: Parcel): TrackContentTagDto = TrackContentTagDto(
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<TrackContentTagDto?> = arrayOfNulls(size)
        }
    }
}
