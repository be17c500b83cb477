package inappmessage

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network.ApiFactoryServer
import com.app.StartApp
import com.app.idleUntil
import com.app.premium.presentation.PremiumActivity
import config.ConfigData
import configdata.RemoteConfigData
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Properties

/** The remote config's in-app message on the main screen, its action read by InAppMessageActionDeserializer. */
@RunWith(RobolectricTestRunner::class)
class InAppMessageTest {
    @get:Rule
    val api = ApiFactoryServer()

    @Test
    fun launcherShowsTheMessageAndItsAppUrlOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        val main = StartApp.launchedLauncher()
        val container = main.findViewById<ViewGroup>(R.id.in_app_message)
        idleUntil { container.visibility == View.VISIBLE && container.childCount > 0 }
        val message = container.getChildAt(0) as TextView
        assertEquals("Listen without ads with Premium", message.text.toString())
        while (shadowOf(app).nextStartedActivity != null) Unit

        message.performClick()

        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), PremiumActivity::class.java.name in started)
        assertEquals(View.GONE, container.visibility)
    }

    @Test
    fun unknownActionTypeGivesAMessageWithoutAction() {
        val properties = Properties()
        properties.setProperty("inAppMessage", """{"id":"m","text":"Hello","action":{"type":"Unknown","url":"https://musicapp.example/premium"}}""")

        val message = ConfigData(RemoteConfigData(properties, 0)).getInAppMessage()!!

        assertEquals("Hello", message.text)
        assertNull(message.action)
    }
}
