package com.app.authorization.phone.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A country's dialling code: its name, the code itself ("+7"), how many digits a number there has,
 * and the flag image's address.
 */
data class PhoneCode(
    val countryName: String,
    val phoneCode: String,
    val digitsNumberPhone: Int,
    val flagUrl: String
) : Parcelable {

    /** The dialling code, as the code button and the country list show it. */
    val code: String get() = phoneCode
    val dialCode: String get() = phoneCode
    fun codeText(): String = phoneCode
    fun getDigits(): Int = digitsNumberPhone

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryName)
        dest.writeString(phoneCode)
        dest.writeInt(digitsNumberPhone)
        dest.writeString(flagUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneCode> {
            override fun createFromParcel(source: Parcel) = PhoneCode(
                source.readString().orEmpty(), source.readString().orEmpty(), source.readInt(), source.readString().orEmpty()
            )

            override fun newArray(size: Int) = arrayOfNulls<PhoneCode>(size)
        }
    }
}
