/*
 * Holds the access token, its lifetime and the user id from an auth response, filled from JSON and
 * carried between components through a Parcel.
 */
package com.vk.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Авторизационные ответы на запрос
 */

public class VKAuthResponse extends VKApiModel implements Parcelable {

  /** Токен авторизации */
  public String accessToken;
  /** Срок действия токена */
  public int expiresIn;
  /** Идентификатор пользователя */
  public int userId;

  @Override
  public VKApiModel parse(JSONObject source) throws JSONException {
    return parseResponse(source);
  }

  /**
   * @param response JSON ответа на запрос
   * @return Этот объект с заполненными полями
   */

  public VKAuthResponse parseResponse(JSONObject response) throws JSONException {
    // Missing keys do not throw: optString gives an empty string and optInt gives 0, so a response
    // without these keys still returns this object.
    this.accessToken = response.optString("access_token");
    this.expiresIn = response.optInt("expires_in");
    this.userId = response.optInt("user_id");
    return this;
  }

  public VKAuthResponse() {
  }

  /**
   * Fields are read in the same order writeToParcel writes them; changing one order without the
   * other assigns values to the wrong fields.
   */
  protected VKAuthResponse(Parcel in) {
    this.accessToken = in.readString();
    this.expiresIn = in.readInt();
    this.userId = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.accessToken);
    dest.writeInt(this.expiresIn);
    dest.writeInt(this.userId);
  }

  public static final Parcelable.Creator<VKAuthResponse> CREATOR = new Parcelable.Creator<VKAuthResponse>() {
    @Override
    public VKAuthResponse createFromParcel(Parcel source) {
      return new VKAuthResponse(source);
    }

    @Override
    public VKAuthResponse[] newArray(int size) {
      return new VKAuthResponse[size];
    }
  };

}
