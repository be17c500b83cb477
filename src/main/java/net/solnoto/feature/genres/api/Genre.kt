/*
 * Holds a genre record that can be passed through a Parcel. writeToParcel and GenreCreator must
 * use the same field order, and title picks a display name from both names through genreTitle.
 */
package net.solnoto.feature.genres.api

import android.os.Parcel
import android.os.Parcelable
import localization.genreTitle

data class Genre(
        val id: Int,
        val ruName: String,
        val enName: String?,
        val url: String,
        val image: String?
) : Parcelable {

    class GenreCreator : Parcelable.Creator<Genre> {
        override fun createFromParcel(parcel: Parcel): Genre {
            // Reads in write order: id, ruName, enName, url, image. ruName and url are non-null
            // when written, so the assertions hold for parcels that writeToParcel produced.
            return Genre(
                    id = parcel.readInt(),
                    ruName = parcel.readString()!!,
                    enName = parcel.readString(),
                    url = parcel.readString()!!,
                    image = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Genre?> {
            return arrayOfNulls(size)
        }
    }

    val title: String
        get() = genreTitle(ruName, enName)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(ruName)
        dest.writeString(enName)
        dest.writeString(url)
        dest.writeString(image)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Genre> = GenreCreator()
    }

}
