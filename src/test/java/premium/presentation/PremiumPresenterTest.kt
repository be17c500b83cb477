package premium.presentation

import personinfo.InMemoryPersonInfoRepository
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.preference.PreferenceManager
import app.authorization.personinfo.PersonInfoInteractorImpl
import app.billing.BillingRepository
import app.billing.ProductSpecificationStore
import app.billing.SolnotoBillingDataSource
import app.billing.SubscriptionApi
import app.network.ApiFactory
import app.premium.domain.GetSubscriptionProductSpecificationUseCase
import app.premium.domain.PremiumNotifyAction
import app.retrofit.gson.GsonConverterFactory
import app.token.DelegatingTokenProvider
import com.app.App
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import model.PersonInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import premium.PremiumNotifyPrefs
import premium.PremiumNotifyRepository
import purchases.PurchaseEventsImpl
import retrofit2.Retrofit
import server.ApiServerRule

/**
 * The premium screen's presenter as the premium module builds it: person info through the person
 * info interactor, the subscription through the billing repository (the market stand-in never
 * sells, the API stand-in confirms nothing) and the premium notify flag in the preferences.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumPresenterTest {
    @get:Rule
    val api = ApiServerRule()
    private val scope = CoroutineScope(SupervisorJob())
    private val app get() = RuntimeEnvironment.getApplication() as App

    private val personInfoRepository = InMemoryPersonInfoRepository()
    private val personInfo get() = personInfoRepository.state

    private val shown = LinkedBlockingQueue<String>()
    private val view = object : PremiumView {
        override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
        override fun showPremiumOffer() { shown += "offer" }
        override fun showLoading() { shown += "loading" }
        override fun showError() { shown += "error" }
        override fun showSuccess() { shown += "success" }
        override fun close() { shown += "close" }
    }

    @After
    fun cancelScope() = scope.cancel()

    private val billing by lazy {
        val subscriptionApi = Retrofit.Builder()
            .baseUrl(SubscriptionApi.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.createDefault())
            .build()
            .create(SubscriptionApi::class.java)
        BillingRepository(
            PurchaseEventsImpl(),
            SolnotoBillingDataSource(subscriptionApi, app.tokenDataSource),
            ProductSpecificationStore(app),
            scope,
            app,
        )
    }
    private val notifyPrefs by lazy { PremiumNotifyPrefs(PreferenceManager.getDefaultSharedPreferences(app)) }

    private fun presenter() = PremiumPresenter(
        PersonInfoInteractorImpl(personInfoRepository, ApiFactory.httpClient2, DelegatingTokenProvider(app.tokenDataSource)),
        GetSubscriptionProductSpecificationUseCase(billing),
        PremiumNotifyAction(PremiumNotifyRepository(notifyPrefs)),
    )

    @Test
    fun signedInPersonIsOfferedPremiumAndStaysUnpaid() {
        personInfo.value = PersonInfo(7L, "ann@mail.org", "ann@mail.org", "Ann", false, null, null)
        val presenter = presenter()

        presenter.attachView(view)
        val first = shown.poll(10, TimeUnit.SECONDS)
        presenter.detachView()

        assertEquals("offer", first)
        assertFalse(billing.isPurchased())
        // Opening the screen turns the premium reminder off.
        assertFalse(notifyPrefs.isNotifyEnabled())
    }

    /** Nobody signed in: the screen has nothing to offer and shows its error state. */
    @Test
    fun nobodySignedInShowsTheError() {
        val presenter = presenter()

        presenter.attachView(view)
        val first = shown.poll(10, TimeUnit.SECONDS)
        presenter.detachView()

        assertEquals("error", first)
    }
}
