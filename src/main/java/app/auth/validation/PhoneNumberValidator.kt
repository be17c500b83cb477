package app.auth.validation

import com.app.authorization.phone.model.Phone
import com.app.authorization.phone.model.PhoneCode

/**
 * Local check of a typed number against the chosen country code: blank is Empty, a number that is
 * not exactly the country's count of digits is Invalid, anything else is Valid.
 */
class PhoneNumberValidator {

    fun checkPhone(phone: String, phoneCode: PhoneCode): PhoneCodeResult {
        val number = phone.filterNot { it == ' ' || it == '-' || it == '(' || it == ')' }
        return when {
            number.isBlank() -> PhoneCodeResult.Empty
            !number.all(Char::isDigit) || number.length != phoneCode.digitsNumberPhone -> PhoneCodeResult.Invalid
            else -> PhoneCodeResult.Valid(Phone(phoneCode, number))
        }
    }
}
