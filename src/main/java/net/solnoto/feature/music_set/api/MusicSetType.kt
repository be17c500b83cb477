/*
 * Describes a music set category by title, id and visibility flag, written into a Parcel as two
 * strings and an int. MusicSet embeds it by calling writeToParcel and CREATOR directly.
 */
package net.solnoto.feature.music_set.api

import android.os.Parcel
import android.os.Parcelable

data class MusicSetType(
        var title: String,
        var id: String,
        var isNeedToVisible: Boolean
) : Parcelable {

    class MusicSetTypeCreator : Parcelable.Creator<MusicSetType> {
        override fun createFromParcel(parcel: Parcel): MusicSetType {
            // Reads in write order: title, id, then the flag, where any non-zero int means true.
            return MusicSetType(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MusicSetType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(id)
        dest.writeInt(if (isNeedToVisible) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MusicSetType> = MusicSetTypeCreator()
    }
}
