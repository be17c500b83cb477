package personinfo

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.authorization.personinfo.PersonInfoInteractorImpl
import app.billing.BillingRepository
import app.billing.ProductSpecificationStore
import app.billing.SolnotoBillingDataSource
import app.billing.SubscriptionApi
import app.cipher.ContextStatusCheck
import app.flags.mapping.PlayQueueInteractorImpl
import app.interactors.ChangePlayingMediaSourceInteractor
import app.mapping.PersonInfoRepositoryImpl
import app.mapping.PersonInfoStorage
import app.mapping.PersonInfoWebService
import app.media.DataSourceFactoryProvider
import app.model.TokenData
import app.network.ApiFactory
import app.authorization.di.AuthDataModule
import app.network.ApiFactoryServer
import app.playback.AnalyticsSink
import app.playback.MetadataDataSource
import app.playqueue.data.PlayQueueRepository
import app.retrofit.gson.GsonConverterFactory
import app.token.DelegatingTokenProvider
import app.track.constraint.TrackConstraints
import com.app.App
import com.app.goOnline
import com.app.idleUntil
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import model.PersonInfo
import net.solnoto.core.model.Track
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import personinfo.di.PersonInfoModule
import purchases.PurchaseEventsImpl
import retrofit2.Retrofit

/**
 * The person info screen's presenter as the person info and auth modules join it, for a person
 * signed in by e-mail against the API stand-in: it shows the person, and log-out ends the session
 * on the server and here.
 */
@RunWith(RobolectricTestRunner::class)
class PersonInfoPresenterServerTest {
    @get:Rule
    val apiServer = ApiFactoryServer()
    private val scope = CoroutineScope(SupervisorJob())
    private val app get() = RuntimeEnvironment.getApplication() as App

    private val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val view = object : PersonInfoView {
        private val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
        override fun showPersonInfo(personInfo: PersonInfo) { calls += "person ${personInfo.name}" }
        override fun showSubscriptionStatus(isPurchased: Boolean) { calls += "purchased $isPurchased" }
        override fun close() { calls += "close" }
        override fun navigateToLogin() { calls += "login" }
        override fun showLoading() { calls += "loading" }
    }

    @After
    fun cancelScope() = scope.cancel()

    private lateinit var authRepository: app.sync.wrappers.ExternalAuthRepository

    private fun signedInPresenter(login: String): IPersonInfoPresenter {
        goOnline()

        val api = ApiFactory.cachedBaseApi
        val personInfoRepository = PersonInfoRepositoryImpl(PersonInfoStorage.getOrCreate(app), PersonInfoWebService(api))
        authRepository = apiServer.signInByEmail(app, login, "Gus", personInfoRepository)

        val billing = BillingRepository(
            PurchaseEventsImpl(),
            SolnotoBillingDataSource(
                Retrofit.Builder().baseUrl(SubscriptionApi.getBaseUrl()).addConverterFactory(GsonConverterFactory.createDefault())
                    .build().create(SubscriptionApi::class.java),
                app.tokenDataSource,
            ),
            ProductSpecificationStore(app), scope, app,
        )
        val tokens = object : app.token.TokenDataSource {
            override fun getTokens() = TokenData.EMPTY
            override fun syncTokens() = Unit
            override fun saveTokens(authTokens: TokenData) = Unit
        }
        val allowAll = object : TrackConstraints {
            override fun classify(item: Track) = 0
            override fun rank(item: Track) = 0
            override fun accepts(track: Track) = true
            override fun test(item: Track) = true
            override fun checkPlace(track: Track, trackPlace: app.playback.TrackPlace) = 1
        }
        val sink = AnalyticsSink(DataSourceFactoryProvider<Uri> { DefaultDataSource.Factory(app, DefaultHttpDataSource.Factory()) })
        val queue = PlayQueueRepository(MetadataDataSource("device-1", tokens, sink, ChangePlayingMediaSourceInteractor(sink)), allowAll)

        val module = PersonInfoModule()
        return module.providePersonInfoPresenter(
            PersonInfoInteractorImpl(personInfoRepository, ApiFactory.httpClient2, DelegatingTokenProvider(app.tokenDataSource)),
            module.provideAuthInteractor(AuthDataModule().provideAuthInteractor(authRepository, ContextStatusCheck(app))),
            module.provideRemoveAccountUseCase(authRepository),
            billing,
            PlayQueueInteractorImpl(queue),
        )
    }

    @Test
    fun showsThePersonAndLogsOut() {
        val presenter = signedInPresenter("gus@mail.org")

        presenter.attachView(view)
        presenter.checkSubscription()
        presenter.onLogoutClick()
        idleUntil { "close" in calls }
        presenter.detachView()

        assertEquals(listOf("person Gus", "purchased false"), calls.take(2))
        assertTrue(calls.toString(), "login" in calls)
        // The session's tokens are forgotten here.
        assertEquals(TokenData.EMPTY.accessToken, app.tokenDataSource.getTokens().accessToken)
    }

    /** Removing the account removes the person on the server: signing in again finds nobody (code 3). */
    @Test
    fun removedAccountCannotSignInAgain() {
        val presenter = signedInPresenter("hal@mail.org")

        presenter.attachView(view)
        presenter.onRemoveAccountClick()
        idleUntil { "login" in calls }
        presenter.detachView()

        assertTrue(calls.toString(), "login" in calls)
        apiServer.offMain { app.tokenDataSource.syncTokens() }
        val error = apiServer.offMain { authRepository.loginWithCredentials("hal@mail.org", "secret1").blockingGet() }
        assertEquals(3, (error as errors.CodedException).code)
    }
}
