package com.app.registration.phone.presentation

import app.auth.PhoneRegistrationDataSource
import app.network.ApiFactory
import app.network.ApiFactoryServer
import app.registration.PhoneRegistrationGateway
import com.app.App
import com.app.authorization.phone.model.Phone
import com.app.authorization.phone.model.PhoneCode
import com.app.idleUntil
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.Collections
import java.util.concurrent.Executors
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The code screen of the phone sign-up as the screen joins it: PhoneRegistrationPresenter over the
 * phone registration gateway (AuthApi of ApiFactory) against the API stand-in, which sent the code.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneCodePresenterServerTest {
    @get:Rule
    val apiServer = ApiFactoryServer()
    private val phone = Phone(PhoneCode("Россия", "+7", 10, ""), "9005550505")

    private val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val codes = PublishSubject.create<String>()
    private val view = object : PhoneRegistrationPresenter.View {
        override fun observeCodeInput(): Observable<String> = codes
        override fun observeResendClicks(): Observable<Unit> = Observable.never()
        override fun showPhone(phone: Phone) { calls += "phone" }
        override fun showLoading() { calls += "loading" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun hideVerifyProgress() { calls += "hideVerifyProgress" }
        override fun showServerError() { calls += "serverError" }
        override fun showNoNetwork() { calls += "noNetwork" }
        override fun showNetworkError() { calls += "networkError" }
        override fun showTimeoutError() { calls += "timeout" }
        override fun showWrongCode() { calls += "wrongCode" }
        override fun navigateToNextScreen(phone: Phone, code: String) { calls += "next $code" }
        override fun dismissDialog() { calls += "dismiss" }
        override fun showRetryCountdown(seconds: Int) {}
    }

    private fun typeCode(code: (String) -> String, until: (String) -> Boolean) {
        val app = RuntimeEnvironment.getApplication() as App
        val gateway = PhoneRegistrationGateway(PhoneRegistrationDataSource(ApiFactory.getCachedAuthApi()))
        val executor = Executors.newSingleThreadExecutor()
        executor.submit { Single.wrap(gateway.getRegistrationStatus(phone)).blockingGet() }.get()
        executor.shutdown()
        val sent = apiServer.server.lastSms("+79005550505").filter { it.isDigit() }

        val presenter = PhoneRegistrationPresenter(gateway, app.networkConnectionRepository, phone, 60)
        presenter.attach(view)
        codes.onNext(code(sent))
        idleUntil { calls.any(until) }
        presenter.detach()
    }

    @Test
    fun sentCodeLeadsToTheNameScreen() {
        var sent = ""
        typeCode({ sent = it; it }) { it.startsWith("next") }

        assertTrue(calls.toString(), "next $sent" in calls)
    }

    @Test
    fun wrongCodeIsReported() {
        typeCode({ if (it == "0000") "1111" else "0000" }) { it == "wrongCode" || it.startsWith("next") }

        assertTrue(calls.toString(), "wrongCode" in calls)
    }
}
