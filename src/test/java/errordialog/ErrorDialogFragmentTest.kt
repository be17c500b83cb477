package errordialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.technicalsupport.presentation.TechSupportActivity
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's error dialogs: the unknown error offers the way to tech support, the track-gone dialog only closes. */
@RunWith(RobolectricTestRunner::class)
class ErrorDialogFragmentTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun show(dialog: ErrorDialogFragment): View {
        dialog.showIfNotSaved(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.dialog!!.findViewById<View>(R.id.action_button_container)!!.rootView
    }

    @Test
    fun unknownErrorButtonOpensTechSupport() {
        val view = show(ErrorDialogFactory.createUnknownErrorDialog())

        assertEquals(activity.getString(R.string.unknown_error_title), view.findViewById<TextView>(R.id.text_title)!!.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.action_button_container)!!.visibility)
        view.findViewById<View>(R.id.action_button)!!.performClick()

        assertEquals(TechSupportActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun trackGoneDialogButtonCloses() {
        val dialog = ErrorDialogFactory.createEmptyResult()
        val view = show(dialog)

        assertEquals(activity.getString(R.string.track_is_gone_title), view.findViewById<TextView>(R.id.text_title)!!.text.toString())
        view.findViewById<View>(R.id.action_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isAdded)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
