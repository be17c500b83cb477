package com.app.authorization.phone.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A phone number as the user typed it (digits only), with the country code chosen for it.
 */
data class Phone(
    val phoneCode: PhoneCode,
    val number: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        phoneCode.writeToParcel(dest, flags)
        dest.writeString(number)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Phone> {
            override fun createFromParcel(source: Parcel) =
                Phone(PhoneCode.CREATOR.createFromParcel(source), source.readString().orEmpty())

            override fun newArray(size: Int) = arrayOfNulls<Phone>(size)
        }
    }
}
