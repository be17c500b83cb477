package app.constraint

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.dialog.TrackDialogRouter
import app.network.ApiFactoryServer
import com.app.goOnline
import com.app.idleUntil
import free.solnoto.net.R
import net.solnoto.core.model.ConstraintRules
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A refused track opens the constraint dialog through the play/download handlers' dialog router; the
 * dialog asks the API stand-in for the track's rules and shows what free and premium users may do.
 */
@RunWith(RobolectricTestRunner::class)
class RejectsDialogServerTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    @Test
    fun rejectedTrackShowsItsRulesFromTheServer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        goOnline()
        // Track 105 downloads for premium only; the rules it had in the list send the dialog to the server.
        val track = Track(1, 105).apply { setRules(ConstraintRules(4)) }

        TrackDialogRouter(activity.supportFragmentManager).onRejectClicked(track)

        val dialog = activity.supportFragmentManager.let { manager ->
            shadowOf(Looper.getMainLooper()).idle()
            manager.findFragmentByTag("RejectDialogFragment") as RejectsDialog
        }
        val premium = dialog.requireDialog().findViewById<TextView>(R.id.premium_description)
        idleUntil { premium.text.isNotEmpty() }
        val freemium = dialog.requireDialog().findViewById<TextView>(R.id.freemium_description)
        assertEquals(activity.getString(R.string.constraint_premium_play_and_save), premium.text.toString())
        assertEquals(activity.getString(R.string.constraint_freemium_play), freemium.text.toString())
    }
}
