package signup

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.network.ApiFactory
import app.network.ApiFactoryServer
import com.app.App
import com.app.idleUntil
import com.app.registration.email.ui.NameAndPasswordFragment
import com.app.registration.email.ui.RegistrationByEmailActivity
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registration.RegistrationRequest

/**
 * The sign-up by e-mail as the app joins it (the graph's e-mail check against the API stand-in):
 * an address someone already has is refused on the screen, a new one goes on to name and password.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationByEmailActivityTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    @Test
    fun takenAddressIsRefusedAndNewOneGoesOn() {
        val app = RuntimeEnvironment.getApplication() as App
        apiServer.offMain {
            app.tokenDataSource.syncTokens()
            ApiFactory.cachedBaseApi.registerPerson(
                RegistrationRequest(true, "dora@mail.org", "Dora", "secret1"), app.tokenDataSource.getTokens().accessToken
            ).execute()
        }
        val activity = Robolectric.buildActivity(RegistrationByEmailActivity::class.java).setup().get()
        val email = activity.findViewById<EditText>(R.id.textInputLayout_email)
        val title = activity.findViewById<TextView>(R.id.email_text_view)
        val next = activity.findViewById<Button>(R.id.button_continue_with_email)
        activity.findViewById<CheckBox>(R.id.checkBox_user_agreement).isChecked = true

        email.setText("dora@mail.org")
        next.performClick()
        idleUntil { title.text == activity.getString(R.string.duplicate_email) }
        assertEquals(activity.getString(R.string.duplicate_email), title.text)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.button_reset_pass).visibility)

        email.setText("eve@mail.org")
        next.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag(NameAndPasswordFragment.tag) != null }
        assertTrue(activity.supportFragmentManager.findFragmentByTag(NameAndPasswordFragment.tag) is NameAndPasswordFragment)
    }

    /** Tapping the user agreement's text ticks its box, as the box itself does. */
    @Test
    fun tappingTheAgreementTextTicksItsBox() {
        val activity = Robolectric.buildActivity(RegistrationByEmailActivity::class.java).setup().get()
        val box = activity.findViewById<CheckBox>(R.id.checkBox_user_agreement)

        activity.findViewById<TextView>(R.id.text_user_agreement).performClick()

        assertTrue(box.isChecked)
    }
}
