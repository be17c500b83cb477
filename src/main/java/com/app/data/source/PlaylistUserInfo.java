/*
 * Holds a playlist's id, enabled flag and name so they can be passed in a Parcel. The fields are
 * written and read in the same order: long, then byte, then string. Equality and hash code use all
 * three fields, and a null name equals another null name.
 */
package com.app.data.source;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaylistUserInfo implements Parcelable {

  public static final Creator<PlaylistUserInfo> CREATOR = new Creator<PlaylistUserInfo>() {
    @Override
    public PlaylistUserInfo createFromParcel(Parcel parcel) {
      return new PlaylistUserInfo(parcel);
    }

    @Override
    public PlaylistUserInfo[] newArray(int size) {
      return new PlaylistUserInfo[size];
    }
  };
  private final long id;
  private final boolean enabled;
  private final String name;

  public PlaylistUserInfo(long id, boolean enabled, String name) {
    this.id = id;
    this.enabled = enabled;
    this.name = name;
  }

  protected PlaylistUserInfo(Parcel in) {
    id = in.readLong();
    // The flag travels as a single byte, where any nonzero value reads as true.
    enabled = in.readByte() != 0;
    name = in.readString();
  }

  public long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    PlaylistUserInfo that = (PlaylistUserInfo) o;

    if (id != that.id) return false;
    if (enabled != that.enabled) return false;
    return name != null ? name.equals(that.name) : that.name == null;

  }

  @Override
  public int hashCode() {
    // Folds the upper and lower 32 bits of the id together, the same way Long.hashCode does.
    int result = (int) (id ^ (id >>> 32));
    result = 31 * result + (enabled ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    return result;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeLong(id);
    parcel.writeByte((byte) (enabled ? 1 : 0));
    parcel.writeString(name);
  }
}
