package presenter

import android.os.Looper
import app.authorization.password.HttpPersonPasswordChangeGateway
import app.cipher.StatusCheck
import app.network.ApiFactory
import app.password.ChangePasswordUseCase
import com.app.authorization.phone.model.Phone
import com.app.authorization.phone.model.PhoneCode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import validation.PasswordValidator

/**
 * The password change screen's checks, as its presenter joins the use case, the validator and the
 * HTTP gateway: a failed local check reaches the view and no change request is sent.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordPresenterTest {
    private class RecordingView : PasswordPresenter.PasswordView {
        val calls = mutableListOf<String>()
        override fun showEmptyPassword() { calls += "empty" }
        override fun showProgress() { calls += "progress" }
        override fun hideProgress() { calls += "hideProgress" }
        override fun showNoConnection() { calls += "noConnection" }
        override fun showWeakPassword() { calls += "weak" }
        override fun showInvalidPassword() { calls += "invalid" }
        override fun showMismatchError() { calls += "mismatch" }
        override fun showPasswordsNotMatch() { calls += "notMatch" }
        override fun showUnknownError() { calls += "unknown" }
        override fun showSuccess() { calls += "success" }
        override fun showExpiredSession() { calls += "expired" }
        override fun resetViewState() { calls += "reset" }
    }

    private fun submit(password: String, repeated: String): List<String> {
        val useCase = ChangePasswordUseCase(PasswordValidator(), HttpPersonPasswordChangeGateway(ApiFactory.getCachedAuthApi()))
        val phone = Phone(PhoneCode("Россия", "+7", 10, ""), "9005550102")
        val presenter = PasswordPresenter(useCase, StatusCheck { true }, phone, "1234")
        val view = RecordingView()
        presenter.attachView(view)
        presenter.submitPasswords(password, repeated)
        shadowOf(Looper.getMainLooper()).idle()
        return view.calls
    }

    @Test
    fun repeatThatDiffersIsAMismatch() {
        assertEquals(listOf("mismatch", "reset"), submit("secret1", "secret2"))
    }

    @Test
    fun emptyPasswordIsReportedFirst() {
        assertEquals(listOf("empty", "reset"), submit("", "other"))
    }
}
