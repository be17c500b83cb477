package net.solnoto.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import textutil.GenreTextKt;

/**
 * Artist of a track: its id, name and the cover images in the sizes the API sends
 * (100, 250 and 800 px squares and the 917 px top image).
 */
public class Artist implements Parcelable {

    public static final Creator<Artist> CREATOR = new Creator<Artist>() {

        @Override
        public Artist createFromParcel(Parcel source) {
            return new Artist(source);
        }

        @Override
        public Artist[] newArray(int size) {
            return new Artist[size];
        }
    };

    private long id;
    @NonNull
    private String name = "";
    @NonNull
    private String imageSmall = "";
    @NonNull
    private String imageMedium = "";
    @NonNull
    private String imageLarge = "";
    @NonNull
    private String imageTop = "";

    public Artist() {
    }

    public Artist(long id, String name, String imageSmall, String imageMedium, String imageLarge,
                  String imageTop) {
        this.id = id;
        setName(name);
        this.imageSmall = orEmpty(imageSmall);
        this.imageMedium = orEmpty(imageMedium);
        this.imageLarge = orEmpty(imageLarge);
        this.imageTop = orEmpty(imageTop);
    }

    protected Artist(Parcel in) {
        id = in.readLong();
        name = orEmpty(in.readString());
        imageSmall = orEmpty(in.readString());
        imageMedium = orEmpty(in.readString());
        imageLarge = orEmpty(in.readString());
        imageTop = orEmpty(in.readString());
    }

    private static String orEmpty(String value) {
        return GenreTextKt.isEmpty(value) || value.equalsIgnoreCase("null") ? "" : value;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(String name) {
        if (name != null) {
            this.name = name;
        }
    }

    @NonNull
    public String getImageSmall() {
        return imageSmall;
    }

    @NonNull
    public String getImageMedium() {
        return imageMedium;
    }

    @NonNull
    public String getImageLarge() {
        return imageLarge;
    }

    @NonNull
    public String getImageTop() {
        return imageTop;
    }

    public void setImageTop(String image) {
        imageTop = orEmpty(image);
    }

    /** The 100 px image, under the name of its database column. */
    @NonNull
    public String getImage100() {
        return imageSmall;
    }

    public void setImage100(String image) {
        imageSmall = orEmpty(image);
    }

    /** The 250 px image, under the name of its database column. */
    @NonNull
    public String getImage250() {
        return imageMedium;
    }

    public void setImage250(String image) {
        imageMedium = orEmpty(image);
    }

    /** The large image, under the name of its database column. */
    @NonNull
    public String getImageBig() {
        return imageLarge;
    }

    public void setImageBig(String image) {
        imageLarge = orEmpty(image);
    }

    /** The largest image the artist has, or "" when it has none. */
    @NonNull
    public String getImageUrl() {
        if (!imageLarge.isEmpty()) {
            return imageLarge;
        } else if (!imageMedium.isEmpty()) {
            return imageMedium;
        }
        return imageSmall;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(imageSmall);
        dest.writeString(imageMedium);
        dest.writeString(imageLarge);
        dest.writeString(imageTop);
    }
}
