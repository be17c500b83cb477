package app.di2

import app.billing2.ProductState
import com.app.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ApiServerRule

@RunWith(RobolectricTestRunner::class)
class AppGraphTest {

    @get:Rule
    val api = ApiServerRule()

    /** The started App's graph gives the purchase state, asked of the API stand-in: nothing is paid. */
    @Test
    fun startedAppsGraphReportsUnpaid() {
        val purchases = (RuntimeEnvironment.getApplication() as App).appComponent.purchaseManager

        purchases.refresh()
        val specifications = runBlocking { withTimeout(10_000) { purchases.observeSpecifications().first() } }

        assertEquals(ProductState.STATE_UNPURCHASED, specifications.productState)
        assertFalse(purchases.isPurchased())
    }
}
