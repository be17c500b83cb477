package vigo.sdk

import android.net.Uri
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import app.perception.PerceptionScenario
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SurveyAnswersTest {

    /** Ticking the "none of these" answer of a multiple-choice question clears the others and stays ticked. */
    @Test
    fun checkingAnExcludingAnswerClearsTheOthers() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val items = arrayOf(Variant("Sound stutters", false), Variant("Slow start", false), Variant("None of these", true))
        val fragment = SelectAnswersFragment.newInstance(items, false, false, PerceptionScenario.values().first())
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val layout = fragment.requireView().findViewById<LinearLayout>(R.id.a)
        val boxes = (0 until layout.childCount).map { layout.getChildAt(it) as CheckBox }
        assertEquals(3, boxes.size)

        boxes[0].performClick()
        boxes[2].performClick()

        assertFalse(boxes[0].isChecked)
        assertTrue(boxes[2].isChecked)
        boxes[1].performClick()
        assertTrue(boxes[1].isChecked)
        assertFalse(boxes[2].isChecked)
    }

    /** Answer texts with a space, an ampersand and a comma reach the feedback request whole. */
    @Test
    fun answerTextsArriveWhole() {
        val query = AnswerParams2(listOf(true, false, true), listOf("Sound & video", "", "Slow, choppy"),
            AnswerParams2.AnswerMode.DEFAULT, "s1").query
        val uri = Uri.parse("https://example.org/feedback?svcid=1$query")
        assertEquals("1,3", uri.getQueryParameter("answers"))
        assertEquals("Sound & video,Slow\\, choppy", uri.getQueryParameter("answer_text"))
        assertEquals("s1", uri.getQueryParameter("scenario"))
    }

    /** A config with an include list that leaves this app's version out is not enabled. */
    @Test
    fun includeListWithoutThisVersionDisablesTheConfig() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "2.4.0"
        val stars = JSONObject("""{"enabled": true, "versions": ["0.0.1-not-this-one"], "version_excluded": false}""")
        ServiceConfigParser.parse(context, "include-test", stars)
        assertFalse(FeedbackConfig.getConfig("include-test")!!.enabled)
        ServiceConfigParser.parse(context, "include-test", JSONObject("""{"enabled": true, "versions": ["2.4.0"], "version_excluded": false}"""))
        assertTrue(FeedbackConfig.getConfig("include-test")!!.enabled)
    }
}
