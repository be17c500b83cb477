/*
 * Holds an artist's id, a link and several name variants, and carries them between Android
 * components as a Parcelable. A new instance starts with id 0 and every string empty; CREATOR
 * rebuilds one from a Parcel through the Parcel constructor. That constructor and writeToParcel
 * must handle the same six values in the same order. getDisplayName chooses which name variant to
 * show.
 */
package free.solnoto.net.api;

import android.os.Parcel;
import android.os.Parcelable;

import free.solnoto.net.AppUtils;

public class Artist implements Parcelable {
    private Long artistId = 0L;
    private String name = "";
    private String link = "";
    private String nameTranslit = "";
    private String nameAlt = "";
    private String nameFull = "";

    public Artist() {
    }

    /**
     * Reads the values in the order writeToParcel writes them: id, name, nameTranslit, nameAlt,
     * nameFull, link. Changing one side without the other shifts every later value into the wrong
     * field.
     */
    public Artist(Parcel in) {
        setArtistId(in.readLong());
        setName(in.readString());
        setNameTranslit(in.readString());
        setNameAlt(in.readString());
        setNameFull(in.readString());
        setLink(in.readString());
    }

    public Long getArtistId() {
        return artistId;
    }

    public void setArtistId(Long artistId) {
        this.artistId = artistId;
    }

    public String getName() {
        return name;
    }

    /**
     * A null name is ignored and the previous value, empty by default, is kept, so getName never
     * returns null. The other string setters store null as given.
     */
    public void setName(String name) {
        if (name != null) {
            this.name = name;
        }
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getNameTranslit() {
        return nameTranslit;
    }

    public void setNameTranslit(String nameTranslit) {
        this.nameTranslit = nameTranslit;
    }

    public String getNameAlt() {
        return nameAlt;
    }

    public void setNameAlt(String nameAlt) {
        this.nameAlt = nameAlt;
    }

    public String getNameFull() {
        return nameFull;
    }

    public void setNameFull(String nameFull) {
        this.nameFull = nameFull;
    }

    public String getDisplayName() {
        // Prefers nameFull, then nameAlt, then nameTranslit, then name. E.g. nameFull
        // empty and nameAlt "B" yields "B".
        return !AppUtils.isEmpty(getNameFull()) ? getNameFull() : !AppUtils.isEmpty(getNameAlt()) ? getNameAlt() : !AppUtils.isEmpty(getNameTranslit()) ? getNameTranslit() : getName();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(getArtistId());
        out.writeString(getName());
        out.writeString(getNameTranslit());
        out.writeString(getNameAlt());
        out.writeString(getNameFull());
        out.writeString(getLink());
    }

    /**
     * Lets Android rebuild single Artist objects and arrays of them from a Parcel.
     * createFromParcel delegates to the Parcel constructor, so both share one field order.
     */
    public static final Parcelable.Creator<Artist> CREATOR = new Parcelable.Creator<Artist>() {
        public Artist createFromParcel(Parcel in) {
            return new Artist(in);
        }

        public Artist[] newArray(int size) {
            return new Artist[size];
        }
    };
}
