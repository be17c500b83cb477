/*
 * Parses a list of audio items and, on its own, the total count that the server reports under
 * response.count.
 */
package com.vk.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class VkAudioArray extends VKList<VKApiAudio> {

  public int totalCount;

  @Override
  public VKApiModel parse(JSONObject jo) throws JSONException {
    // The count is read only when response is an object holding count; otherwise totalCount keeps
    // its current value, 0 for a new instance. The whole object, not just response, is passed to
    // fill.
    if (jo.has("response")) {
      JSONObject responseJson = jo.optJSONObject("response");
      if (responseJson != null && responseJson.has("count")) {
        totalCount = responseJson.getInt("count");
      }
    }
    fill(jo, VKApiAudio.class);
    return this;
  }

  public VkAudioArray() {
  }

  public VkAudioArray(Parcel in) {
    super(in);
  }

  public static Parcelable.Creator<VkAudioArray> CREATOR = new Parcelable.Creator<VkAudioArray>() {

    @Override
    public VkAudioArray createFromParcel(Parcel source) {
      return new VkAudioArray(source);
    }

    @Override
    public VkAudioArray[] newArray(int size) {
      return new VkAudioArray[size];
    }
  };

}
