/*
 * Holds one music set, filled from JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel writes every field in a fixed order, with the nested set type written
 * inline through its own writeToParcel. CREATOR.createFromParcel must read the fields in exactly
 * that order, because a Parcel stores no field names and one shifted read corrupts every later
 * value.
 */
package net.solnoto.feature.music_set.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Some JSON keys differ from the property names: "displayTitlePage" fills isNeedToVisibleTitle,
 * and "setType" fills musicSetTypeDto.
 */
data class MusicSetDto(
    @Expose @SerializedName("id") val id: Long = 0,
    @Expose @SerializedName("name") val name: String = "",
    @Expose @SerializedName("about") val about: String = "",
    @Expose @SerializedName("artistNames") val artistNames: List<String> = listOf(),
    @Expose @SerializedName("displayTitlePage") val isNeedToVisibleTitle: Boolean = false,
    @Expose @SerializedName("imageUrlSquare200") val imageUrlSquare200: String = "",
    @Expose @SerializedName("imageUrlTop592") val imageUrlTop592: String = "",
    @Expose @SerializedName("imageUrlTop917") val imageUrlTop917: String = "",
    @Expose @SerializedName("setType") val musicSetTypeDto: MusicSetTypeDto = MusicSetTypeDto(),
    @Expose @SerializedName("size") val size: Double = 0.0,
    @Expose @SerializedName("tracksCount") val tracksCount: Int = 0,
    @Expose @SerializedName("url") val url: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
        writeString(about)
        writeStringList(artistNames)
        // The boolean is stored as 1 or 0, and createFromParcel reads any non-zero int as true.
        writeInt(if (isNeedToVisibleTitle) 1 else 0)
        writeString(imageUrlSquare200)
        writeString(imageUrlTop592)
        writeString(imageUrlTop917)
        // The type's title, id and flag land between imageUrlTop917 and size, so they must be read
        // back at that point.
        musicSetTypeDto.writeToParcel(dest, flags)
        writeDouble(size)
        writeInt(tracksCount)
        writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<MusicSetDto> {
        /**
         * The reads are positional and follow the constructor's parameter order, which is also the
         * write order. The !! reads succeed because every string property is non-null when
         * written.
         */
        override fun createFromParcel(parcel: Parcel) = MusicSetDto(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            MusicSetTypeDto.CREATOR.createFromParcel(parcel),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<MusicSetDto>(size)
    }
}
