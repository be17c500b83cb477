package app.billing

import org.robolectric.RuntimeEnvironment
import app.billing2.ProductState
import app.model.TokenData
import app.retrofit.gson.GsonConverterFactory
import app.token.TokenDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import purchases.PurchaseEventsImpl
import retrofit2.Retrofit
import server.ApiServerRule

@RunWith(RobolectricTestRunner::class)
class BillingRepositoryTest {

    @get:Rule
    val api = ApiServerRule()
    private val scope = CoroutineScope(SupervisorJob())

    @After
    fun cancelScope() = scope.cancel()

    /** With nothing paid on the market and no subscription on the server, the app is told it is unpaid. */
    @Test
    fun billingReportsUnpaid() {
        val context = RuntimeEnvironment.getApplication()
        // Built as the app's data module builds it.
        val api = Retrofit.Builder()
            .baseUrl(SubscriptionApi.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.createDefault())
            .build()
            .create(SubscriptionApi::class.java)
        val serverSource = SolnotoBillingDataSource(api, NoTokens())
        val repository = BillingRepository(
            PurchaseEventsImpl(),
            serverSource,
            ProductSpecificationStore(context),
            scope,
            context,
        )

        repository.refresh()
        val fromServer = runBlocking { withTimeout(10_000) { serverSource.observeSpecifications().first() } }
        val specifications = runBlocking { withTimeout(10_000) { repository.observeSpecifications().first() } }

        assertEquals(emptyList<Any>(), fromServer)
        assertEquals(ProductState.STATE_UNPURCHASED, specifications.productState)
        assertFalse(repository.isPurchased())
        assertFalse(repository.getLoadingState().get())
    }

    /** Nobody signed in: the stored tokens are empty. */
    private class NoTokens : TokenDataSource {
        override fun getTokens(): TokenData = TokenData.EMPTY
        override fun syncTokens() = Unit
        override fun saveTokens(authTokens: TokenData) = Unit
    }
}
