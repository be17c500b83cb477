/*
 * Holds one track's data, filled from JSON through the Gson key names, and carries it between
 * Android components as a Parcelable. It also serves its constraints, possessor ids and
 * verification flag through DialogClickListener, all derived from constraintRulesDto and
 * possessorIds. The Parcel constructor and writeToParcel must keep the same field order, with the
 * three nested DTOs handling their own parcel data at the same point on both sides.
 */
package net.solnoto.core.model.dto.track

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mu.Constraints
import mu.DialogClickListener
import mu.PositiveClickListener

data class TrackDto(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("track") val name: String = "",
    @SerializedName("duration") val duration: String = "",
    @SerializedName("size") val size: Double = 0.0,
    @SerializedName("artistId") val artistId: Long = 0L,
    @SerializedName("bitrate") val bitrate: Long = 0L,
    @SerializedName("artistImageUrlSquare100") val artistImageUrlSquare100: String = "",
    @SerializedName("artistImageUrlSquare250") val artistImageUrlSquare250: String = "",
    @SerializedName("artistImageUrlSquare800") val artistImageUrlSquare800: String = "",
    @SerializedName("artistImageUrlTop917") val artistImageUrlTop917: String = "",
    @SerializedName("trackImageUrl") val trackImageUrl: String = "",
    @SerializedName("artistName") val artistName: String = "",
    @SerializedName("constraintRules") val constraintRulesDto: ConstraintRulesDto = ConstraintRulesDto(),
    @SerializedName("explicit") val explicitDto: ExplicitDto = ExplicitDto(),
    @SerializedName("lyrics") val lyricsDto: LyricsDto = LyricsDto(),
    @SerializedName("possessorIds") val possessorIds: List<Long> = emptyList(),
    @SerializedName("isArtistForeignAgent") val isArtistForeignAgent: Boolean = false,
) : Parcelable, DialogClickListener {

    override fun getConstraints(): Constraints {
        // A new Constraints value is built from constraintRulesDto on every call, so nothing is
        // cached here.
        return PositiveClickListener.toConstraints(constraintRulesDto)
    }

    override fun getPossessorIdList(): List<Long> {
        // toMutableList returns a fresh copy, so a caller that changes the result does not change
        // this DTO's list.
        return possessorIds.toMutableList()
    }

    override fun isFilezmetaVerified(): Boolean {
        return constraintRulesDto.filezmetaVerified
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the !! on each string holds
     * because the write side only writes non-null Strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ConstraintRulesDto.CREATOR.createFromParcel(parcel),
        ExplicitDto.CREATOR.createFromParcel(parcel),
        LyricsDto.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { parcel.readLong() },
        parcel.readInt() != 0
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(name)
            writeString(duration)
            writeDouble(size)
            writeLong(artistId)
            writeLong(bitrate)
            writeString(artistImageUrlSquare100)
            writeString(artistImageUrlSquare250)
            writeString(artistImageUrlSquare800)
            writeString(artistImageUrlTop917)
            writeString(trackImageUrl)
            writeString(artistName)
            // Each nested DTO writes its own fields here, and its CREATOR reads them back in the
            // same position.
            constraintRulesDto.writeToParcel(parcel, flags)
            explicitDto.writeToParcel(parcel, flags)
            lyricsDto.writeToParcel(parcel, flags)
            writeInt(possessorIds.size)
            for (possessorId in possessorIds) {
                writeLong(possessorId)
            }
            writeInt(if (isArtistForeignAgent) 1 else 0 )
        }
    }

    override fun describeContents(): Int {
        // Zero means no special objects such as file descriptors are in the parcelled data.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackDto> {
        override fun createFromParcel(parcel: Parcel): TrackDto {
            return TrackDto(parcel)
        }

        override fun newArray(size: Int): Array<TrackDto?> {
            return arrayOfNulls(size)
        }
    }

}
