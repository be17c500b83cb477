package com.app

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.media.MediaBrowserServiceCompat
import com.app.data.MusicService
import com.app.data.SessionTransportControls
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.ApiServerRule
import android.os.Looper
import java.io.File

/**
 * The start command: `mvn -B test -Dtest=StartApp`. Runs the app in Robolectric from the manifest, online,
 * against the API server of stubs/server: the Application it names, then its launcher activity; prints the
 * texts the screen shows once its list has loaded and saves a screenshot to target/start-screen.png
 * (or -Dstart.screenshot=path).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SessionTransportControls::class])
class StartApp {

    @Test
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        println("Application: " + application.javaClass.name)
        goOnline()
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)
        assertNotNull("the manifest names no launcher activity", launch)
        val activity = launchedActivity(launch!!)
        println("Launcher: " + activity.javaClass.name)
        val decor = activity.window.decorView
        val connection = (application as App).appComponent.musicServiceConnection
        fun connected() = connection.connectionResultLiveData.value?.content?.value == true
        // The list loads on a worker thread: run the main thread until a list shows rows and the player is connected.
        val end = System.currentTimeMillis() + 10_000
        while (!(listShown(decor) && connected()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val texts = mutableListOf<String>()
        collectTexts(decor, texts)
        println("Player: " + if (connected()) "connected to the music service" else "not connected")
        println("Screen texts:")
        texts.forEach { println("  $it") }

        val file = File(System.getProperty("start.screenshot", "target/start-screen.png"))
        file.absoluteFile.parentFile.mkdirs()
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + file.absolutePath)
        assertTrue(file.length() > 0)
    }

    companion object {
        /** Started before the app, which makes its API clients at start. */
        @ClassRule
        @JvmField
        val apiServer = ApiServerRule()

        /** Creates, starts, resumes and lays out the activity the intent names, as Android would. */
        fun launchedActivity(intent: Intent): Activity {
            startProviders()
            bindMusicService()
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            return activity
        }

        /** [launchedActivity] for the app's launcher, as a user's tap on its icon starts it. */
        fun launchedLauncher(): Activity {
            val application = RuntimeEnvironment.getApplication()
            return launchedActivity(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)
        }

        /** The content providers the manifest declares, which Android creates when the app's process starts. */
        private fun startProviders() {
            val application = RuntimeEnvironment.getApplication()
            val info = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS)
            for (provider in info.providers.orEmpty()) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
            }
        }

        /** The music service as the app's bind to it starts it; null before [launchedActivity]. */
        var musicService: ServiceController<MusicService>? = null

        /**
         * The host's part of the app's bind to its music service, which the app's media browser asks for at start: the
         * service is created and its binder given for its component before the bind is answered; the commands of the
         * app's controllers reach its session through [SessionTransportControls], which a test that starts the app
         * declares as a shadow.
         */
        private fun bindMusicService() {
            val application = RuntimeEnvironment.getApplication()
            val intent = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)
                .setComponent(ComponentName(application, MusicService::class.java))
            val service = Robolectric.buildService(MusicService::class.java, intent)
            // Not create(), which runs the main looper, where the app's bind already waits for this binder.
            service.get().onCreate()
            shadowOf(application).setComponentNameAndServiceForBindService(intent.component, service.get().onBind(intent))
            SessionTransportControls.commands = SessionTransportControls.sessionCallback(service.get())
            musicService = service
        }

        /** A list under the view shows rows. */
        fun listShown(view: View): Boolean = when (view) {
            is RecyclerView -> view.isShown && (view.adapter?.itemCount ?: 0) > 0
            is ViewGroup -> (0 until view.childCount).any { listShown(view.getChildAt(it)) }
            else -> false
        }

        /** The texts of the text views shown on the screen (not those of pages scrolled out of it), in layout order. */
        fun collectTexts(view: View, into: MutableList<String>) {
            if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect())) return
            if (view is TextView && !view.text.isNullOrBlank()) into.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
        }
    }
}
