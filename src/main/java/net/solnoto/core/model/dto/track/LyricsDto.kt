/*
 * Combines a list of lyrics entries with a list of plain strings. Both come from JSON via Gson and
 * travel through a parcel in a fixed sequence.
 */
package net.solnoto.core.model.dto.track

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LyricsDto(
    @SerializedName("lyricsList")
    val lyricsList: List<LyricsDetailsDto> = emptyList(),
    @SerializedName("original")
    val original: List<String> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The details are written as a count plus inline entries, followed by the string list. Reading
     * must therefore consume all entries before it reads the string list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(lyricsList.size)
        lyricsList.forEach { it.writeToParcel(dest, flags) }
        dest.writeStringList(original)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LyricsDto> = object : Parcelable.Creator<LyricsDto> {
            override fun createFromParcel(parcel: Parcel): LyricsDto {
                val sizeDetails = parcel.readInt()
                val details = ArrayList<LyricsDetailsDto>(sizeDetails)
                repeat(sizeDetails) {
                    details.add(LyricsDetailsDto.CREATOR.createFromParcel(parcel))
                }
                // Reads the list that writeStringList wrote. The !! asserts the list is present,
                // which holds because original is non-null when written.
                val original = parcel.createStringArrayList()!!
                return LyricsDto(details, original)
            }

            override fun newArray(size: Int): Array<LyricsDto?> = arrayOfNulls(size)
        }
    }
}
