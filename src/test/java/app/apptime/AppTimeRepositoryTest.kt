package app.apptime

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTimeRepositoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun repository() = AppTimeRepository(
        SharedPrefsAppTimeStore("free.solnoto.net", context.getSharedPreferences("app_time", Context.MODE_PRIVATE))
    )

    /** The update time saved at one start is read back at the next. */
    @Test
    fun updateTimeIsKeptAcrossRecreation() {
        assertEquals(0L, repository().getLastUpdateTime())

        repository().saveUpdateTime(1_700_000_000_000L)

        assertEquals(1_700_000_000_000L, repository().getLastUpdateTime())
    }
}
