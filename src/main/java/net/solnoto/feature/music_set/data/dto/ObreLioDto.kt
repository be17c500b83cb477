/*
 * Holds one page of music sets and its paging counters, read from the JSON keys "list", "page",
 * "pagesCount" and "totalCount". Parceling writes the list length, then each set inline, then the
 * three counters, and createFromParcel must read them in that same order.
 */
package net.solnoto.feature.music_set.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ObreLioDto(
    @Expose @SerializedName("list") var list: List<MusicSetDto> = listOf(),
    @Expose @SerializedName("page") var page: Int = 0,
    @Expose @SerializedName("pagesCount") var pagesCount: Int = 0,
    @Expose @SerializedName("totalCount") var totalCount: Int = 0
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The length prefix tells the reader how many sets to decode before the counters. For
        // example, a list of 2 writes 2, then two full sets, then page.
        writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest, flags)
        }
        writeInt(page)
        writeInt(pagesCount)
        writeInt(totalCount)
    }

    companion object CREATOR : Parcelable.Creator<ObreLioDto> {
        override fun createFromParcel(parcel: Parcel): ObreLioDto {
            val count = parcel.readInt()
            // The list is pre-sized to count. A count of zero skips the loop and yields an empty
            // list.
            val arrayList = ArrayList<MusicSetDto>(count)
            for (i in 0 until count) {
                val musicSetDto = MusicSetDto.CREATOR.createFromParcel(parcel)
                arrayList.add(musicSetDto)
            }
            val mPage = parcel.readInt()
            val mPagesCount = parcel.readInt()
            val mTotalCount = parcel.readInt()
            return ObreLioDto(arrayList, mPage, mPagesCount, mTotalCount)
        }

        override fun newArray(size: Int) = arrayOfNulls<ObreLioDto>(size)
    }
}
