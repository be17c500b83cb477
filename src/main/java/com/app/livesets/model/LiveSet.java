/*
 * Holds a live set's id, title and description and flattens them into an Android Parcel, with
 * subclasses supplying the type. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order.
 */
package com.app.livesets.model;

import android.os.Parcel;
import android.os.Parcelable;

import ids.LiveSetId;

public abstract class LiveSet implements Parcelable {
    private LiveSetId timestamp;
    private String title;
    private String description;

    public LiveSet(LiveSetId timestamp, String title, String description) {
        this.timestamp = timestamp;
        this.title = title;
        this.description = description;
    }

    public LiveSetId getTimestamp() {
        return timestamp;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public abstract int getType();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the id's long value is written, so a null id throws here.
        out.writeLong(timestamp.getValue());
        out.writeString(title);
        out.writeString(description);
    }

    /**
     * Reads the long id, then the title, then the description, matching the write order;
     * reordering either side scrambles the fields.
     */
    public LiveSet(Parcel in) {
        timestamp = new LiveSetId(in.readLong());
        title = in.readString();
        description = in.readString();
    }
}
