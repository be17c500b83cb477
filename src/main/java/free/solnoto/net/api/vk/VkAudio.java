/*
 * Maps one audio entry from a JSON response onto fields through Gson annotations, where each
 * @SerializedName gives the JSON key. It also carries the entry between Android components as a
 * Parcelable, so the Parcel constructor and writeToParcel must handle all ten fields in the same
 * order. Equality and hashing use only audioId, so two entries with the same id but different
 * owners or URLs count as equal in sets and maps.
 */
package free.solnoto.net.api.vk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VkAudio implements Parcelable {

    @Expose
    @SerializedName("id")
    private int audioId;

    @Expose
    @SerializedName("owner_id")
    private int ownerId;

    @Expose
    @SerializedName("artist")
    private String artistName;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("duration")
    private int duration;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("lyrics_id")
    private int lyricsId;

    @Expose
    @SerializedName("album_id")
    private int albumId;

    @Expose
    @SerializedName("genre")
    public int genre;

    @Expose
    @SerializedName("access_key")
    public String accessKey;

    public VkAudio() {
    }

    /**
     * Package-private. Reads ints and strings in exactly the order writeToParcel writes them, so
     * adding a field means changing both methods together.
     */
    VkAudio(Parcel parcel) {
        audioId = parcel.readInt();
        ownerId = parcel.readInt();
        artistName = parcel.readString();
        title = parcel.readString();
        duration = parcel.readInt();
        url = parcel.readString();
        lyricsId = parcel.readInt();
        albumId = parcel.readInt();
        genre = parcel.readInt();
        accessKey = parcel.readString();
    }

    public static Creator<VkAudio> CREATOR = new Creator<VkAudio>() {
        @Override
        public VkAudio createFromParcel(Parcel parcel) {
            return new VkAudio(parcel);
        }

        @Override
        public VkAudio[] newArray(int i) {
            return new VkAudio[i];
        }
    };

    public int getAudioId() {
        return audioId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getArtistName() {
        return artistName;
    }

    public String getTitle() {
        return title;
    }

    public int getDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(audioId);
        parcel.writeInt(ownerId);
        parcel.writeString(artistName);
        parcel.writeString(title);
        parcel.writeInt(duration);
        parcel.writeString(url);
        parcel.writeInt(lyricsId);
        parcel.writeInt(albumId);
        parcel.writeInt(genre);
        parcel.writeString(accessKey);
    }

    /**
     * Compares only audioId and requires the exact same runtime class, so a subclass instance
     * never equals a VkAudio. This stays consistent with hashCode, which returns audioId itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VkAudio vkAudio = (VkAudio) o;

        return audioId == vkAudio.audioId;

    }

    @Override
    public int hashCode() {
        return audioId;
    }
}
