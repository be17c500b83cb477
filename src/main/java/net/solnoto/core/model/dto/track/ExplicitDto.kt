/*
 * Wraps a list of content tags read from JSON by Gson. It parcels the list as a count followed by
 * each tag's fields written inline.
 */
package net.solnoto.core.model.dto.track

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExplicitDto(
    @SerializedName("trackContentTags")
    val trackContentTags: List<TrackContentTagDto> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(trackContentTags.size)
        // Tags are written without a class header, so reading must call TrackContentTagDto.CREATOR
        // directly. Two tags produce 2, then id and name, then id and name again.
        trackContentTags.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExplicitDto> = object : Parcelable.Creator<ExplicitDto> {
            override fun createFromParcel(parcel: Parcel): ExplicitDto {
                // The count read first sizes the list and sets how many tags are read from the
                // parcel.
                val size = parcel.readInt()
                val tags = ArrayList<TrackContentTagDto>(size)
                repeat(size) {
                    tags.add(TrackContentTagDto.CREATOR.createFromParcel(parcel))
                }
                return ExplicitDto(tags)
            }

            override fun newArray(size: Int): Array<ExplicitDto?> = arrayOfNulls(size)
        }
    }
}
