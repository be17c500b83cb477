package net.solnoto.tv.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ImageCardView
import com.app.StartApp
import net.solnoto.tv.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.ApiServerRule
import java.io.File

/**
 * The TV app's start command: `mvn -B test -Dtest=StartTv`. Runs the second program in Robolectric on a TV
 * screen: its own Application (TvApplication) and its main activity, against the API server of stubs/server;
 * prints the texts and cards the screen shows and saves a screenshot to target/start-tv.png
 * (or -Dstart.screenshot=path).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TvApplication::class, qualifiers = "w960dp-h540dp-land-television")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTv {

    companion object {
        @ClassRule
        @JvmField
        val apiServer = ApiServerRule()
    }

    private fun cards(view: View): List<String> = when (view) {
        is ImageCardView -> listOf(view.titleText.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { cards(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        println("Application: " + RuntimeEnvironment.getApplication().javaClass.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("Launcher: " + activity.javaClass.name)
        val decor = activity.window.decorView
        // The rows load on a background thread: run the main thread until their cards are there.
        val end = System.currentTimeMillis() + 10_000
        while (cards(decor).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val texts = mutableListOf<String>()
        StartApp.collectTexts(decor, texts)
        println("Screen texts:")
        texts.forEach { println("  $it") }
        println("Cards:")
        cards(decor).forEach { println("  $it") }

        val file = File(System.getProperty("start.screenshot", "target/start-tv.png"))
        file.absoluteFile.parentFile.mkdirs()
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + file.absolutePath)
        assertTrue(file.length() > 0)
    }
}
