/*
 * Holds one music set as read from JSON through its exposed field names, and passes it between
 * Android components as a Parcelable. The eight-argument constructor and the Parcel constructor
 * both start from the primary constructor's defaults and then assign fields. The order in which
 * fields are written to the parcel and read back must match, and only the scalar fields travel
 * through the parcel. title and coverUrl are read-only values derived from stored fields.
 */
package com.app.feed.model

import android.os.Parcel
import android.os.Parcelable

import com.app.Track

import tracklist.TracksHolder

/**
 * 精选集实体类
 */
data class MusicSetBean(
    @serialization.Expose @serialization.JsonFieldName("id") var id: Long = 0,
    @serialization.Expose @serialization.JsonFieldName("name") var name: String = "",
    @serialization.Expose @serialization.JsonFieldName("tracksCount") var tracksCount: Int = 0,
    @serialization.Expose @serialization.JsonFieldName("imageUrl") var imageUrl: String = "",
    @serialization.Expose @serialization.JsonFieldName("smallImageUrl") var smallImageUrl: String = "",
    @serialization.Expose @serialization.JsonFieldName("imageUrlTop917") var imageUrlTop917: String = "",
    @serialization.Expose @serialization.JsonFieldName("displayTitlePage") var isTitleShow: Boolean = true,
    @serialization.Expose @serialization.JsonFieldName("url") var url: String = "",
    @serialization.Expose @serialization.JsonFieldName("type") var type: String = "",
    @serialization.Expose @serialization.JsonFieldName("tracks") override var tracks: List<Track> = ArrayList()
) : Parcelable, TracksHolder {

    // Without a type argument, the url is stored as the type as well.
    constructor(
        id: Long,
        name: String,
        tracksCount: Int,
        imageUrl: String,
        smallImageUrl: String,
        imageUrlTop917: String,
        isTitleShow: Boolean,
        url: String
    ) : this() {
        this.id = id
        this.name = name
        this.tracksCount = tracksCount
        this.imageUrl = imageUrl
        this.smallImageUrl = smallImageUrl
        this.imageUrlTop917 = imageUrlTop917
        this.isTitleShow = isTitleShow
        this.url = url
        this.type = url
    }

    /**
     * Recomputed on each read, so later changes to name show through.
     */
    val title: String
        get() = name

    /**
     * Picks the first non-blank image in this order: with imageUrlTop917 = " " and imageUrl =
     * "a.jpg", the result is "a.jpg"; when all three are blank it returns an empty string.
     */
    val coverUrl: String
        get() = when {
            imageUrlTop917.isNotBlank() -> imageUrlTop917
            imageUrl.isNotBlank() -> imageUrl
            smallImageUrl.isNotBlank() -> smallImageUrl
            else -> ""
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes eight values; tracks and type are not written, so a copy rebuilt from the parcel has
     * an empty track list and an empty type.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(tracksCount)
        dest.writeString(imageUrl)
        dest.writeString(imageUrlTop917)
        dest.writeString(smallImageUrl)
        // The flag goes in as the text "true" or "false" and is parsed back with toBoolean.
        dest.writeString(isTitleShow.toString())
        dest.writeString(url)
    }

    /**
     * Reads in exactly the order writeToParcel writes, with imageUrlTop917 before smallImageUrl;
     * changing the order on only one side would swap those two image fields.
     */
    constructor(source: Parcel) : this() {
        id = source.readLong()
        name = source.readString().toString()
        tracksCount = source.readInt()
        imageUrl = source.readString().toString()
        imageUrlTop917 = source.readString().toString()
        smallImageUrl = source.readString().toString()
        isTitleShow = source.readString().toBoolean()
        url = source.readString().toString()

    }

    companion object CREATOR : Parcelable.Creator<MusicSetBean> {
        override fun createFromParcel(parcel: Parcel): MusicSetBean {
            return MusicSetBean(parcel)
        }

        override fun newArray(size: Int): Array<MusicSetBean?> {
            return arrayOfNulls(size)
        }
    }
}
