/*
 * Describes the type of a music set: a title, an id read from "typeId" and a visibility flag read
 * from "visibleInSetList". The three values are written to a Parcel in that order and read back in
 * the same order.
 */
package net.solnoto.feature.music_set.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MusicSetTypeDto(
    @Expose @SerializedName("title") var title: String = "",
    @Expose @SerializedName("typeId") var id: String = "",
    @Expose @SerializedName("visibleInSetList") var isNeedToVisible: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(id)
        // Stored as 1 or 0, and createFromParcel treats any non-zero int as true.
        writeInt(if (isNeedToVisible) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MusicSetTypeDto> {
        override fun createFromParcel(parcel: Parcel) =
            MusicSetTypeDto(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<MusicSetTypeDto>(size)
    }
}
