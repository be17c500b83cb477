package prefs

import android.content.Context
import org.robolectric.RuntimeEnvironment
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedPreferencesWarningStoreTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun harnessLoadsManifestAndResources() {
        assertEquals("free.solnoto.net", context.packageName)
        assertEquals(context.getString(R.string.app_name), context.applicationInfo.loadLabel(context.packageManager))
    }

    @Test
    fun warningStateIsKeptPerKeyAcrossStores() {
        val prefs = context.getSharedPreferences("warnings", Context.MODE_PRIVATE)
        val store = SharedPreferencesWarningStore(prefs, "storage")
        assertTrue(store.noMoreWarning)
        store.noMoreWarning = false
        store.lastDate = 42L

        val reopened = SharedPreferencesWarningStore(context.getSharedPreferences("warnings", Context.MODE_PRIVATE), "storage")
        assertFalse(reopened.noMoreWarning)
        assertEquals(42L, reopened.lastDate)
        assertTrue(SharedPreferencesWarningStore(prefs, "other").noMoreWarning)
    }
}
