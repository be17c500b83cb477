package registration

import android.os.Looper
import app.network.ApiFactory
import app.network.ApiFactoryServer
import app.repository.ServerPersonRegistrationRepository
import auth.AuthView
import auth.validation.InputValidator
import com.app.App
import java.util.Collections
import java.util.concurrent.Executors
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remote.RemoteApi

/**
 * Sign-up by e-mail as the sign-up screen joins it: RegistrationPresenter over the input checks and
 * the server registration repository (ApiService of ApiFactory, the app's token storage), against
 * the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class EmailSignUpServerTest {
    @get:Rule
    val apiServer = ApiFactoryServer()
    private lateinit var app: App
    private lateinit var presenter: RegistrationPresenter

    private val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val view = object : AuthView {
        override fun setPasswordVisible(isVisible: Boolean) { calls += "password $isVisible" }
        override fun setEmailVisible(isVisible: Boolean) { calls += "email $isVisible" }
        override fun setNameVisible(isVisible: Boolean) { calls += "name $isVisible" }
        override fun setSubmitVisible(isVisible: Boolean) { calls += "submit $isVisible" }
        override fun setTermsVisible(isVisible: Boolean) { calls += "terms $isVisible" }
        override fun setLinkVisible(isVisible: Boolean) { calls += "link $isVisible" }
        override fun showForm() { calls += "form" }
        override fun showProgress() { calls += "progress" }
        override fun hideProgress() { calls += "hideProgress" }
        override fun hideKeyboard() { calls += "hideKeyboard" }
        override fun showError() { calls += "error" }
    }

    @Before
    fun attach() {
        app = RuntimeEnvironment.getApplication() as App
        Executors.newSingleThreadExecutor().apply { submit { app.tokenDataSource.syncTokens() }.get(); shutdown() }
        val store = ServerPersonRegistrationRepository(ApiFactory.cachedBaseApi, app.tokenDataSource)
        presenter = RegistrationPresenter(app.analytics, InputValidator(object : RemoteApi {}, store))
        presenter.attachView(view)
    }

    private fun registerAndWait(email: String, name: String, password: String) {
        presenter.register(true, email, name, password)
        val deadline = System.currentTimeMillis() + 10_000
        while ("progress" !in calls && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        presenter.detachView()
    }

    private fun emailCheck(email: String): Int =
        Executors.newSingleThreadExecutor().submit<Int> { ApiFactory.getCachedAuthApi().validateEmail(email).execute().code() }.get()

    @Test
    fun filledFormRegistersThePerson() {
        registerAndWait("carl@mail.org", "Carl", "secret1")

        assertTrue(calls.toString(), "hideProgress" in calls && "error" !in calls)
        // The address now belongs to a person: the e-mail check refuses it.
        assertEquals(422, emailCheck("carl@mail.org"))
    }

    /** A missing name is reported (code 2) and nobody is registered. */
    @Test
    fun missingNameIsReportedAndNothingRegistered() {
        registerAndWait("dora@mail.org", "", "secret1")

        assertTrue(calls.toString(), "terms true" in calls)
        assertEquals(200, emailCheck("dora@mail.org"))
    }
}
