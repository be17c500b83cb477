/*
 * Combines a phone's phone code and number with + into one full number.
 */
package app.auth.credentials

import com.app.authorization.phone.model.Phone

fun Phone.toFullNumber() = phoneCode.code + number
