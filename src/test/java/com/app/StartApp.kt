package com.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File

/**
 * The start command: `mvn -B test -Dtest=StartApp`. Runs the app in Robolectric from the manifest:
 * the Application it names, then its launcher activity; prints the texts the screen shows and saves
 * a screenshot to target/start-screen.png (or -Dstart.screenshot=path).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        println("Application: " + application.javaClass.name)
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)
        assertNotNull("the manifest names no launcher activity", launch)
        val activity = launchedActivity(launch!!)
        println("Launcher: " + activity.javaClass.name)
        val decor = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(decor, texts)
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
        /** Creates, starts, resumes and lays out the activity the intent names, as Android would. */
        fun launchedActivity(intent: Intent): Activity {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            return activity
        }

        /** The texts of the shown text views, in layout order. */
        fun collectTexts(view: View, into: MutableList<String>) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && !view.text.isNullOrBlank()) into.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
        }
    }
}
