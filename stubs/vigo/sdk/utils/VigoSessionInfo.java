// Stand-in for the video-quality SDK's session info (vigo.sdk.utils.VigoSessionInfo; the SDK's core
// is not in the tree): the service, device and content type a feedback screen answers for, handed to
// the screen in its intent. Nothing is sent from here.
package vigo.sdk.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class VigoSessionInfo implements Parcelable {
    public String groupId = "";
    public String userId = "";
    public String sessionId = "";

    public VigoSessionInfo() {
    }

    public VigoSessionInfo withContentId(String contentId) {
        groupId = contentId;
        return this;
    }

    public VigoSessionInfo withDeviceId(String deviceId) {
        userId = deviceId;
        return this;
    }

    public VigoSessionInfo withTypeLabel(String typeLabel) {
        sessionId = typeLabel;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(groupId);
        out.writeString(userId);
        out.writeString(sessionId);
    }

    public static final Creator<VigoSessionInfo> CREATOR = new Creator<VigoSessionInfo>() {
        @Override
        public VigoSessionInfo createFromParcel(Parcel in) {
            return new VigoSessionInfo().withContentId(in.readString()).withDeviceId(in.readString())
                    .withTypeLabel(in.readString());
        }

        @Override
        public VigoSessionInfo[] newArray(int size) {
            return new VigoSessionInfo[size];
        }
    };
}
