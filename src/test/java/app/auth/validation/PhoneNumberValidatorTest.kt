package app.auth.validation

import auth3.PhoneCodeList
import com.app.authorization.phone.model.PhoneCode
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class PhoneNumberValidatorTest {

    /**
     * The country list the server gives is read into the app's phone code list, and a typed number
     * is checked against the chosen country's count of digits.
     */
    @Test
    fun typedNumberIsCheckedAgainstTheCountryFromTheCodeList() {
        val server = ApiServer.start(0)
        val list = try {
            Gson().fromJson(URL(server.baseUrl() + "phone/codes").readText(), PhoneCodeList::class.java)
        } finally {
            server.stop()
        }
        val russia = list.info.first { it.letter == "RU" }
        val code = PhoneCode(russia.title, russia.code, russia.numberLength, russia.flagImage)
        val validator = PhoneNumberValidator()

        assertEquals(
            PhoneCodeResult.Valid(com.app.authorization.phone.model.Phone(code, "9161234567")),
            validator.checkPhone("916 123-45-67", code),
        )
        assertEquals(PhoneCodeResult.Invalid, validator.checkPhone("916123456", code))
        assertEquals(PhoneCodeResult.Invalid, validator.checkPhone("91612345a7", code))
        assertTrue(validator.checkPhone("  ", code) === PhoneCodeResult.Empty)
    }
}
