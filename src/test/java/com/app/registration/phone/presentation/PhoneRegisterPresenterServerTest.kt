package com.app.registration.phone.presentation

import com.app.idleUntil
import personinfo.InMemoryPersonInfoRepository
import app.auth.HttpPersonPhoneRegisterGateway
import app.auth.PhoneRegistrationDataSource
import app.auth.validation.NameValidator
import app.auth.validation.PasswordValidator
import app.network.ApiFactory
import app.network.ApiFactoryServer
import app.registration.PhoneRegistrationGateway
import app.registration.RegistrationInteractor
import com.app.App
import com.app.authorization.phone.model.Phone
import com.app.authorization.phone.model.PhoneCode
import device.id.SettingsDeviceIdProvider
import io.reactivex.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.Executors
import model.PersonInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The name-and-password screen's presenter registers a person by phone as the screen joins it:
 * RegistrationInteractor over the app's token storage and the AuthApi of ApiFactory, against the
 * API stand-in, with the code the stand-in sent by SMS.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneRegisterPresenterServerTest {
    @get:Rule
    val apiServer = ApiFactoryServer()
    private val phone = Phone(PhoneCode("Россия", "+7", 10, ""), "9005550202")

    private val personInfoRepository = InMemoryPersonInfoRepository()
    private val personInfo get() = personInfoRepository.state

    private val calls: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    private val clicks = PublishSubject.create<Unit>()
    private val view = object : PhoneRegisterPresenter.View {
        override fun mainActionClicks(): Observable<Unit> = clicks
        override fun nameInputChanges(): Observable<String> = Observable.just("Ann")
        override fun passwordInputChanges(): Observable<String> = Observable.just("secret1")
        override fun showLoading() { calls += "showLoading" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun notifyRegisterResult() { calls += "notifyRegisterResult" }
        override fun showTooShortName() { calls += "showTooShortName" }
        override fun showInvalidPasswordSymbols() { calls += "showInvalidPasswordSymbols" }
        override fun showPasswordSymbolsError() { calls += "showPasswordSymbolsError" }
        override fun showTooShortPassword() { calls += "showTooShortPassword" }
        override fun showServerErrorDialog() { calls += "showServerErrorDialog" }
        override fun showNoNetworkDialog() { calls += "showNoNetworkDialog" }
        override fun showInvalidNameSymbols() { calls += "showInvalidNameSymbols" }
        override fun showTooLongPassword() { calls += "showTooLongPassword" }
        override fun showTooLongName() { calls += "showTooLongName" }
        override fun showRetryDialog() { calls += "showRetryDialog" }
    }

    @Test
    fun clickRegistersThePersonWithTheSentCode() {
        val app = RuntimeEnvironment.getApplication() as App
        val api = ApiFactory.getCachedAuthApi()
        val executor = Executors.newSingleThreadExecutor()
        executor.submit { Single.wrap(PhoneRegistrationGateway(PhoneRegistrationDataSource(api)).getRegistrationStatus(phone)).blockingGet() }.get()
        executor.shutdown()
        val code = apiServer.server.lastSms("+79005550202").filter { it.isDigit() }

        val presenter = PhoneRegisterPresenter(
            phoneRegisterUseCase = RegistrationInteractor(
                tokenDataSource = app.tokenDataSource,
                personInfoRepository = personInfoRepository,
                phoneRegisterRepository = HttpPersonPhoneRegisterGateway(api, SettingsDeviceIdProvider(app.contentResolver)),
                nameValidator = NameValidator,
                passwordValidator = PasswordValidator(),
            ),
            networkConnectionRepository = app.networkConnectionRepository,
            phone = phone,
            code = code,
        )
        presenter.attachView(view)
        clicks.onNext(Unit)

        // The click is debounced for a second on the main looper, the request runs on the io scheduler and the
        // result comes back on the main looper.
        idleUntil(true) { "hideLoading" in calls }
        presenter.release()

        assertEquals(listOf("showLoading", "notifyRegisterResult", "hideLoading"), calls.toList())
        assertFalse(app.tokenDataSource.getTokens().accessToken.isBlank())
        assertEquals("Ann", personInfo.value.name)
    }
}
