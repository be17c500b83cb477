/*
 * Holds one lyrics entry from JSON, where the key lyricType fills the property type. The entry is
 * parcelled as id, then type, then text.
 */
package net.solnoto.core.model.dto.track

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LyricsDetailsDto(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("lyricType")
    val type: Int = 0,
    @SerializedName("text")
    val text: String = ""
) : Parcelable {
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(type)
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LyricsDetailsDto> = object : Parcelable.Creator<LyricsDetailsDto> {
            // Reads the values back in the order they were written. Text is a non-null String when
            // written, and the !! asserts that a string is present when it is read.
            override fun createFromParcel(parcel: Parcel): LyricsDetailsDto = LyricsDetailsDto(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<LyricsDetailsDto?> = arrayOfNulls(size)
        }
    }
}
