/*
 * An ongoing live set: LiveSet's fields plus a status code, an end time and a track count, all
 * immutable and passed between components as a Parcelable. The parcel constructor must read the
 * extra fields in the exact order writeToParcel writes them, after the base class has read its
 * own.
 */
package com.app.livesets.model;

import android.os.Parcel;
import android.os.Parcelable;

import ids.LiveSetId;

public class ActiveLiveSet extends LiveSet {

    /**
     * Rebuilds instances through the Parcel constructor; Android looks up this field by name when
     * unparcelling.
     */
    public static final Parcelable.Creator<ActiveLiveSet> CREATOR = new Parcelable.Creator<ActiveLiveSet>() {
        public ActiveLiveSet createFromParcel(Parcel in) {
            return new ActiveLiveSet(in);
        }
        public ActiveLiveSet[] newArray(int size) {
            return new ActiveLiveSet[size];
        }
    };

    @Override
    public int getType() {
        // Type code for this subtype; PublishedLiveSet returns 2.
        return 1;
    }

    private final int status;
    private final long endTimestamp;
    private final int tracksCount;

    public ActiveLiveSet(LiveSetId timestamp, String title, String description, int status, long endTimestamp, int tracksCount) {
        super(timestamp, title, description);
        this.status = status;
        this.endTimestamp = endTimestamp;
        this.tracksCount = tracksCount;
    }

    public int getStatus() {
        return status;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public int getTracksCount() {
        return tracksCount;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first; the three writes below match the read order in the Parcel
        // constructor: int, long, int.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.status);
        dest.writeLong(this.endTimestamp);
        dest.writeInt(this.tracksCount);
    }

    public ActiveLiveSet(Parcel in) {
        super(in);
        this.status = in.readInt();
        this.endTimestamp = in.readLong();
        this.tracksCount = in.readInt();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ActiveLiveSet that = (ActiveLiveSet) o;

        // equals and hashCode use the same three fields, so equal objects always hash alike.
        if (getStatus() != that.getStatus()) return false;
        if (getEndTimestamp() != that.getEndTimestamp()) return false;
        return getTracksCount() == that.getTracksCount();

    }

    @Override
    public int hashCode() {
        int result = getStatus();
        // Folds the 64-bit end time into 32 bits by XOR of its high and low halves, as
        // Long.hashCode does.
        result = 31 * result + (int) (getEndTimestamp() ^ (getEndTimestamp() >>> 32));
        result = 31 * result + getTracksCount();
        return result;
    }
}
