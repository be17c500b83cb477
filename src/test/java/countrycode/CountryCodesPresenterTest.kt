package countrycode

import app.auth.PhoneRegistrationDataSource
import app.network.ApiFactory
import app.network.AuthApi
import com.app.authorization.phone.model.PhoneCode
import com.app.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServerRule

/**
 * The phone-country picker's presenter loads the dial codes from the stand-in API server's
 * `phone/codes` and hands them to its view; a failure with no connection shows the no-internet state.
 */
@RunWith(RobolectricTestRunner::class)
class CountryCodesPresenterTest {
    @get:Rule
    val api = ApiServerRule()
    private val server get() = api.server
    private val calls = mutableListOf<String>()
    private var codes: List<PhoneCode>? = null

    private val view = object : CountryCodesPresenter.PhoneCodeView {
        override fun showNoInternet() { calls.add("noInternet") }
        override fun showError() { calls.add("error") }
        override fun showServerError() { calls.add("serverError") }
        override fun showLoading() { calls.add("loading") }
        override fun hideLoading() { calls.add("hideLoading") }
        override fun showCountryCodes(countryCodes: List<PhoneCode>) {
            calls.add("codes")
            codes = countryCodes
        }
    }

    private fun presenter(online: Boolean) = CountryCodesPresenter(
        PhoneRegistrationDataSource(ApiFactory.getMainRetrofit().create(AuthApi::class.java))
    ) { online }

    @Test
    fun countryCodesLoadFromServer() {
        presenter(online = true).attachView(view)
        idleUntil { "hideLoading" in calls }

        assertEquals(listOf("loading", "codes", "hideLoading"), calls)
        assertEquals(PhoneCode("Россия", "7", 10, codes!![0].flagUrl), codes!![0])
        assertEquals(listOf("Россия", "Беларусь", "Грузия", "Армения"), codes!!.map { it.countryName })
    }

    @Test
    fun failureWithoutConnectionShowsNoInternet() {
        server.stop()
        presenter(online = false).attachView(view)
        idleUntil { "hideLoading" in calls }

        assertEquals(listOf("loading", "noInternet", "hideLoading"), calls)
    }
}
