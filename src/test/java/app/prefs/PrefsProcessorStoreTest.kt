package app.prefs

import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrefsProcessorStoreTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /** Turning explicit content off is kept for the next start of the app. */
    @Test
    fun explicitSettingIsKeptAcrossRecreation() {
        val store: ProcessorStore = PrefsProcessorStore(context.getSharedPreferences("settings", Context.MODE_PRIVATE))
        assertTrue(store.isExplicitAllowed())

        store.setExplicit(false)

        val reopened: ExplicitConstraintSettings =
            PrefsProcessorStore(context.getSharedPreferences("settings", Context.MODE_PRIVATE))
        assertFalse(reopened.isExplicitAllowed())
    }
}
