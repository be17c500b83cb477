/*
 * Holds a time in milliseconds and a line index and passes them through Android Parcels. getId and
 * getType return the same two fields under other names.
 */
package net.solnoto.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LyricInfo implements Parcelable {

    public long timeMillis;
    public int lineIndex;

    public LyricInfo(long timeMillis, int lineIndex) {
        this.timeMillis = timeMillis;
        this.lineIndex = lineIndex;
    }

    /** The lyric's id (kept in timeMillis). */
    public long getId() {
        return timeMillis;
    }

    /** The lyric's type (kept in lineIndex). */
    public int getType() {
        return lineIndex;
    }

    /**
     * Reads a long and then an int, the order writeToParcel writes them; changing the order on
     * only one side would misread the parcel.
     */
    protected LyricInfo(Parcel in) {
        timeMillis = in.readLong();
        lineIndex = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timeMillis);
        dest.writeInt(lineIndex);
    }

    public static final Creator<LyricInfo> CREATOR = new Creator<LyricInfo>() {
        @Override
        public LyricInfo createFromParcel(Parcel in) {
            return new LyricInfo(in);
        }

        @Override
        public LyricInfo[] newArray(int size) {
            return new LyricInfo[size];
        }
    };
}
