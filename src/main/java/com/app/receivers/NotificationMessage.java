package com.app.receivers;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push notification's text and image, as handed to {@link FMSBroadcastReceiver}.
 */
public class NotificationMessage implements Parcelable {

    private final String title;
    private final String message;
    private final String imageUrl;

    public NotificationMessage(String title, String message, String imageUrl) {
        this.title = title;
        this.message = message;
        this.imageUrl = imageUrl;
    }

    protected NotificationMessage(Parcel in) {
        title = in.readString();
        message = in.readString();
        imageUrl = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotificationMessage> CREATOR = new Creator<NotificationMessage>() {
        @Override
        public NotificationMessage createFromParcel(Parcel in) {
            return new NotificationMessage(in);
        }

        @Override
        public NotificationMessage[] newArray(int size) {
            return new NotificationMessage[size];
        }
    };
}
