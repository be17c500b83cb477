package free.zaycev.net.fragments;

import android.os.Parcel;

import com.vk.sdk.api.model.VKApiArray;
import com.vk.sdk.api.model.VKApiModel;
import com.vk.sdk.api.model.VKApiVideo;

import java.util.List;

/**
 * Element factory for VKApiArray: each JSON item in the response is parsed into a new VKApiVideo,
 * and getVideos returns the parsed list, which stays null until items have been parsed.
 */
class VKVideoFragment$VKSearchVideoTask$VKVideoArray extends VKApiArray {
    final free.zaycev.net.fragments.VKVideoFragment$VKSearchVideoTask task;

    @Override
    protected VKApiModel a() {
        return createVideo();
    }

    protected VKApiVideo createVideo() {
        return new VKApiVideo();
    }

    VKVideoFragment$VKSearchVideoTask$VKVideoArray(free.zaycev.net.fragments.VKVideoFragment$VKSearchVideoTask arg2) {
        super();
        this.task = arg2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written to the parcel, so none of the parsed videos travel through one.
     */
    @Override
    public void writeToParcel(android.os.Parcel arg1, int arg2) {
    }

    public List getVideos() {
        return this.a;
    }
}
