package app.dialog2

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import app.network.ApiFactoryServer
import com.app.App
import com.app.StartApp
import com.app.goOnline
import com.app.idleUntil
import free.solnoto.net.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main screen offers the location permission on a first start while the connection quality monitoring is on. */
@RunWith(RobolectricTestRunner::class)
class LocationPermissionDialogTest {
    @get:Rule
    val api = ApiFactoryServer()

    @Test
    fun firstStartOffersTheLocationOnceAndAllowAsksForIt() {
        val app = RuntimeEnvironment.getApplication() as App
        app.clockSource.get().setEnabled(true)
        goOnline()
        val activity = StartApp.launchedLauncher()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val texts = mutableListOf<String>().also { StartApp.collectTexts(dialog.window!!.decorView, it) }
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.dialog_location_text)))

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertArrayEquals(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions
        )

        // The screen is left and shown again in the same start: the remote config arrives again, the dialog doesn't.
        val config = app.remoteConfig.lastConfig
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(activity); callActivityOnResume(activity) }
        idleUntil { app.remoteConfig.lastConfig !== config }
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }
}
