package app.auth.validation

import com.app.authorization.phone.model.Phone

/**
 * Outcome of the local check of a typed phone number; only Valid carries the number on.
 */
sealed class PhoneCodeResult {
    object Empty : PhoneCodeResult()
    object Invalid : PhoneCodeResult()
    object Loading : PhoneCodeResult()
    data class Valid(val phone: Phone) : PhoneCodeResult()
}
