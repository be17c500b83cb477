/*
 * A published live set: LiveSet's fields plus a participant count, passed between components as a
 * Parcelable. Its parcel constructor reads participants right after the base fields, matching
 * writeToParcel.
 */
package com.app.livesets.model;

import android.os.Parcel;
import android.os.Parcelable;

import ids.LiveSetId;

public class PublishedLiveSet extends LiveSet {

    public static final Parcelable.Creator<PublishedLiveSet> CREATOR = new Parcelable.Creator<PublishedLiveSet>() {
        public PublishedLiveSet createFromParcel(Parcel in) {
            return new PublishedLiveSet(in);
        }

        public PublishedLiveSet[] newArray(int size) {
            return new PublishedLiveSet[size];
        }
    };

    @Override
    public int getType() {
        // Type code for this subtype; ActiveLiveSet uses 1.
        return 2;
    }

    private final int participants;

    public PublishedLiveSet(LiveSetId timestamp, String title, String description, int participants) {
        super(timestamp, title, description);
        this.participants = participants;
    }

    public int getParticipants() {
        return participants;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay the last write so the Parcel constructor's final readInt lines up with it.
        dest.writeInt(this.participants);
    }

    public PublishedLiveSet(Parcel in) {
        super(in);
        this.participants = in.readInt();
    }
}
