package app.billing.ui

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.billing.BillingRepository
import app.billing.ProductSpecificationStore
import app.billing.SolnotoBillingDataSource
import app.billing.SubscriptionApi
import app.cipher.ContextStatusCheck
import app.retrofit.gson.GsonConverterFactory
import app.usergeo.GeoApi
import app.usergeo.UserGeoRepository
import com.app.App
import com.app.goOnline
import com.app.idleUntil
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import purchases.PurchaseEventsImpl
import retrofit2.Retrofit
import server.ApiServerRule

/**
 * The subscription screen's presenter as the billing module builds it: the billing repository (the
 * market stand-in offers its products and sells nothing, the API stand-in confirms no subscription), the user's
 * country from the API and the app's network check.
 */
@RunWith(RobolectricTestRunner::class)
class BillingPresenterTest {
    @get:Rule
    val api = ApiServerRule()
    private val scope = CoroutineScope(SupervisorJob())
    private val app get() = RuntimeEnvironment.getApplication() as App

    private val shown: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val view = object : BillingView {
        private val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
        override fun showStateError() { shown += "stateError" }
        override fun showPurchased() { shown += "purchased" }
        override fun showEmptyProducts() { shown += "emptyProducts" }
        override fun showRestrictedRegion() { shown += "restrictedRegion" }
        override fun showSubscriptionOffers() { shown += "offers" }
        override fun showProducts() { shown += "products" }
        override fun showNoNetwork() { shown += "noNetwork" }
    }

    @After
    fun cancelScope() = scope.cancel()

    private fun retrofit(baseUrl: String) =
        Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.createDefault()).build()

    private val billing by lazy {
        BillingRepository(
            PurchaseEventsImpl(),
            SolnotoBillingDataSource(retrofit(SubscriptionApi.getBaseUrl()).create(SubscriptionApi::class.java), app.tokenDataSource),
            ProductSpecificationStore(app),
            scope,
            app,
        )
    }

    private fun attachAndWait(): List<String> {
        val presenter = BillingPresenter(
            billing,
            UserGeoRepository(retrofit(GeoApi.baseUrl).create(GeoApi::class.java), app.tokenDataSource),
            ContextStatusCheck(app),
        )
        presenter.attach(view)
        idleUntil { shown.isNotEmpty() }
        presenter.detach()
        return shown.toList()
    }

    @Test
    fun unpaidUserSeesTheProductsTheMarketHas() {
        goOnline()

        // The market stand-in lists its products.
        assertEquals(listOf("products"), attachAndWait())
        assertFalse(billing.isPurchased())
    }

    @Test
    fun withoutNetworkTheScreenSaysSo() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)

        assertEquals(listOf("noNetwork"), attachAndWait())
    }
}
