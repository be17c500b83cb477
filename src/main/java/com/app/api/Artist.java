/*
 * Holds one artist's id, name, page url and three image links, and carries them across Android
 * Parcels so they can be passed between components. The Parcel constructor reads fields in the
 * same order writeToParcel writes them: id, name, small, medium and large image, then url; info is
 * not written. The image setters and setName skip unusable input, so those fields keep their
 * empty-string defaults.
 */
package com.app.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.logging3.StringUtils;

public class Artist implements Parcelable {

	private Long artistId = 0l;
	public String name = "";
	private String url = "";
	private String imageSmall = "";
	private String imageMedium = "";
	private String imageLarge = "";
	/** The artist's info text; no source of the app fills it. */
	private String info = "";

	public Artist() {

	}

	/**
	 * Reads must follow writeToParcel's order exactly, or a value lands in the wrong field. Going
	 * through the setters means an empty or "null" image string read back leaves the default in
	 * place.
	 */
	public Artist(Parcel in) {
		this.setArtistId(in.readLong());
		this.setName(in.readString());
		this.setImageSmall(in.readString());
		this.setImageMedium(in.readString());
		this.setImageLarge(in.readString());
		this.setUrl(in.readString());
	}

	/**
	 * Picks the largest image present. With large empty and medium set, medium is returned; if all
	 * three are empty, the small one is returned, which is then the empty string.
	 */
	public String getImageUrl() {

		if (!StringUtils.isEmpty(getImageLarge())) {
			return getImageLarge();
		} else if (!StringUtils.isEmpty(getImageMedium())) {
			return getImageMedium();
		} else {
			return getImageSmall();
		}
	}

	public String getUrl() {
		return url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Long getArtistId() {
		return artistId;
	}

	public String getImageSmall() {
		return imageSmall;
	}

	public String getImageMedium() {
		return imageMedium;
	}

	public String getImageLarge() {
		return imageLarge;
	}

	public String getName() {
		return name;
	}

	public String getInfo() {
		return info;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setArtistId(Long artistId) {
		this.artistId = artistId;
	}

	public void setImageSmall(String imageSmall) {
		// Empty input or the literal text "null" in any case is ignored, so the previous value, ""
		// by default, stays.
		if (!StringUtils.isEmpty(imageSmall) && !imageSmall.equalsIgnoreCase("null"))
			this.imageSmall = imageSmall;
	}

	public void setImageMedium(String imageMedium) {
		if (!StringUtils.isEmpty(imageMedium) && !imageMedium.equalsIgnoreCase("null"))
			this.imageMedium = imageMedium;
	}

	public void setImageLarge(String imageLarge) {
		if (!StringUtils.isEmpty(imageLarge) && !imageLarge.equalsIgnoreCase("null"))
			this.imageLarge = imageLarge;
	}

	public void setName(String name) {
		// A null name is ignored, so name keeps its last non-null value unless the public field is
		// assigned directly.
		if (name != null)
			this.name = name;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.getArtistId());
		dest.writeString(this.getName());
		dest.writeString(this.getImageSmall());
		dest.writeString(this.getImageMedium());
		dest.writeString(this.getImageLarge());
		dest.writeString(this.getUrl());
	}

	public static final Creator<Artist> CREATOR = new Creator<Artist>() {
		@Override
		public Artist createFromParcel(Parcel source) {
			return new Artist(source);
		}

		@Override
		public Artist[] newArray(int size) {
			return new Artist[size];
		}
	};
}
