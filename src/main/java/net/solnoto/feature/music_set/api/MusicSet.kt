/*
 * Holds a music set record, including its tracks, that can be passed through a Parcel.
 * writeToParcel and MusicSetCreator.createFromParcel must handle the same fields in the same
 * order. The nested MusicSetType is written inline through its own writeToParcel and read back
 * through its CREATOR, not as a separately tagged parcelable. Tracks are stored as a count
 * followed by each track.
 */
package net.solnoto.feature.music_set.api

import android.os.Parcel
import android.os.Parcelable
import net.solnoto.core.model.Track

data class MusicSet(
        val id: Long,
        val name: String,
        val about: String,
        val artistNames: List<String>,
        val isNeedToVisibleTitle: Boolean,
        val imageUrlSquare200: String,
        val imageUrlTop592: String,
        val imageUrlTop917: String,
        val musicSetType: MusicSetType,
        val size: Double,
        val tracksCount: Int,
        val url: String,
        val imageOptimal: String,
        val tracks: List<Track> = emptyList()
) : Parcelable {

    class MusicSetCreator : Parcelable.Creator<MusicSet> {
        override fun createFromParcel(parcel: Parcel): MusicSet {

            val id = parcel.readLong()
            val name = parcel.readString()!!
            val about = parcel.readString()!!
            val artistNames = parcel.createStringArrayList()!!
            // Booleans travel as an int, 1 for true and 0 for false, and any non-zero value reads
            // back as true.
            val isNeedToVisibleTitle = parcel.readInt() != 0
            val imageUrlSquare200: String = parcel.readString()!!
            val imageUrlTop592: String = parcel.readString()!!
            val imageUrlTop917: String = parcel.readString()!!
            // The type is read inline with no class name, matching the direct writeToParcel call
            // on the write side. Reading it with readParcelable would misalign every later field.
            val musicSetType = MusicSetType.CREATOR.createFromParcel(parcel)
            val size = parcel.readDouble()
            // tracksCount is a stored field, separate from the list length read next. For example,
            // a set with tracksCount 12 but only 3 loaded tracks writes 12 here and 3 as the list
            // size.
            val tracksCount = parcel.readInt()
            val url = parcel.readString()!!
            val imageOptimal: String = parcel.readString()!!
            val tracksCountInList = parcel.readInt()
            val tracks: MutableList<Track> = ArrayList(tracksCountInList)
            for (i in 0 until tracksCountInList) {
                // readParcelable uses this class's class loader to find Track's creator, and a
                // null entry throws.
                tracks.add(parcel.readParcelable<Track>(MusicSet::class.java.classLoader)!!)
            }
            return MusicSet(
                    id,
                    name,
                    about,
                    artistNames,
                    isNeedToVisibleTitle,
                    imageUrlSquare200,
                    imageUrlTop592,
                    imageUrlTop917,
                    musicSetType,
                    size,
                    tracksCount,
                    url,
                    imageOptimal,
                    tracks
            )
        }

        override fun newArray(size: Int): Array<MusicSet?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(about)
        dest.writeStringList(artistNames)
        dest.writeInt(if (isNeedToVisibleTitle) 1 else 0)
        dest.writeString(imageUrlSquare200)
        dest.writeString(imageUrlTop592)
        dest.writeString(imageUrlTop917)
        musicSetType.writeToParcel(dest, flags)
        dest.writeDouble(size)
        dest.writeInt(tracksCount)
        dest.writeString(url)
        dest.writeString(imageOptimal)

        // The size is written first so createFromParcel knows how many tracks to read. An empty
        // list writes only 0.
        dest.writeInt(tracks.size)
        for (i in 0 until tracks.size) {
            dest.writeParcelable(tracks[i], flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MusicSet> = MusicSetCreator()
    }
}
