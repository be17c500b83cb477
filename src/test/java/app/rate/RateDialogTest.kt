package app.rate

import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.cipher.AppPreferences
import com.app.goOnline
import com.app.technicalsupport.presentation.TechSupportActivity
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The rate prompt comes two weeks after the first launch; its buttons put it off or end it. */
@RunWith(RobolectricTestRunner::class)
class RateDialogTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val checker = RateDialogChecker()
    private val now = System.currentTimeMillis()
    private fun daysLater(days: Long) = now + TimeUnit.DAYS.toMillis(days)

    private fun showDue(): Dialog {
        goOnline()
        assertNull(checker.createDialog(activity, now))
        assertNull(checker.createDialog(activity, daysLater(13)))
        val dialog = checker.createDialog(activity, daysLater(15))!!
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun dueAfterTwoWeeksAndAProblemOpensTechSupport() {
        val dialog = showDue()

        dialog.findViewById<View>(R.id.have_problem_button)!!.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TechSupportActivity::class.java.name, started.component!!.className)
        assertEquals(true, started.getBooleanExtra("openFromRate", false))
        assertFalse(dialog.isShowing)
        // Put off for another two weeks from now.
        assertNull(checker.createDialog(activity, daysLater(13)))
    }

    @Test
    fun doNotShowEndsItForGoodAndLaterBringsItBackInADay() {
        showDue().findViewById<View>(R.id.do_not_show_button)!!.performClick()
        assertEquals(-1L, AppPreferences.getFirstLaunchTimeStamp(activity))
        assertNull(checker.createDialog(activity, daysLater(400)))

        AppPreferences.setFirstLaunchTimeStamp(activity, 0)
        showDue().findViewById<View>(R.id.dismiss_button)!!.performClick()
        assertNotNull(checker.createDialog(activity, System.currentTimeMillis() + TimeUnit.HOURS.toMillis(25)))
    }
}
