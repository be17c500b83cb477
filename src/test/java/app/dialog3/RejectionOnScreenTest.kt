package app.dialog3

import app.network.ApiFactoryServer
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.constraint.RejectsDialog
import com.app.App
import net.solnoto.core.model.ConstraintRules
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A download the track's rules refuse (its possessor rejected it) shows the constraint dialog on the
 * screen the user is on: the graph's one dialog host learns each resumed screen through the app's
 * activity callbacks.
 */
@RunWith(RobolectricTestRunner::class)
class RejectionOnScreenTest {
    /** The screen reaches the app's API: the stand-in's, as ApiFactory keeps the first base URL of the process. */
    @get:Rule
    val api = ApiFactoryServer()


    @Test
    fun refusedDownloadShowsTheConstraintDialogOnTheResumedScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val rejected = Track(1, 105).apply { setRules(ConstraintRules(0x40)) }

        (activity.application as App).appComponent.downloadTrackClickHandler.clickedOnDownloadTrack(rejected)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentByTag("RejectDialogFragment") is RejectsDialog)
    }

    @Test
    fun aDownloadedTrackItsPossessorRejectedIsStillBlocked() {
        val rejected = Track(1, 106).apply { setRules(ConstraintRules(0x40)); coverUrl = "/music/106.mp3" }

        assertEquals(8, (RuntimeEnvironment.getApplication() as App).appComponent.trackConstraints.classify(rejected) and 8)
    }
}
