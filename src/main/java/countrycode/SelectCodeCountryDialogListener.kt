package countrycode

import com.app.authorization.phone.model.PhoneCode

/**
 * Receives the phone code the user picked in the country-code dialog.
 */
interface SelectCodeCountryDialogListener {
  fun onCountryCodeSelected(countryCode: PhoneCode)
}
