/*
 * Runs phone-number entry for registration: attach wires the view's click and text streams, and
 * each next click pairs the typed number with the current phone code and hands it to checkPhone.
 * checkPhone calls phoneCheckUseCase and shows the outcome through checkResults. For results that
 * carry a phone, sendCodeResults requests registration status, and the outcome reaches
 * handleSendCodeResult or handleSendCodeError. loadingSubject is shared state: the check chain and
 * both handlers push into it, and attach turns it into showLoading and hideLoading calls. detach
 * drops the view and disposes subscriptions, so attach must come first for anything to reach the
 * screen.
 */
package com.app.registration.phone.presentation

import api.ApiError
import com.app.authorization.phone.model.Phone
import com.app.authorization.phone.model.PhoneCode
import app.cipher.StatusCheck
import mr.h_2
import mr.m_2
import mr.t_2
import auth3.PhoneCheckResult
import auth3.PhoneRegistrationResult
import app.registration.PhoneRegistrationGateway
import app.registration.PhoneRegistrationValidator
import java.util.concurrent.TimeUnit

class PhonePresenter(
  private val phoneCheckUseCase: PhoneRegistrationValidator,
  private val phoneSendCodeUseCase: PhoneRegistrationGateway,
  private val networkConnectionRepository: StatusCheck
) {

  interface View {
    fun nextClicks(): m_2<Unit>
    fun backClicks(): m_2<Unit>
    fun resendClicks(): m_2<Unit>
    fun phoneInputText(): m_2<String>

    fun dismiss()

    fun showError()
    fun showNetworkError()
    fun showNoNetwork()
    fun showEmpty()
    fun showDigitsNumber(digitsNumber: Int)
    fun showPhoneNotFound()
    fun showAlreadyRegistered()

    fun showPhoneCode(phoneCode: PhoneCode)
    fun showResendTimer()
    fun showCodeSent()

    fun showRetry(phone: Phone, retryInterval: Int)

    fun showLoading()
    fun hideLoading()

    fun showPhoneCheck(phone: Phone)
  }

  var view: View? = null
    private set
  /**
   * Non-null while a check is pending, which makes checkPhone ignore new requests until the lambda
   * passed to f in its chain sets it back to null.
   */
  var checkDisposable: qr.b_2? = null

  /**
   * Default code used until setPhoneCode replaces it; attach shows it, and each next click reads
   * whatever value the field holds at that moment.
   */
  private var phoneCode = PhoneCode(countryName = "Россия", phoneCode = "+7", digitsNumberPhone = 10, flagUrl = "url")

  // Only one check runs at a time; a new request is ignored while one is in flight.
  private fun checkPhone(phone: String, phoneCode: PhoneCode) {
    if (checkDisposable == null) {
      // loadingSubject receives true from the h callback, and false from the completion callback
      // and from both handlers.
      checkDisposable = t_2.d { phoneCheckUseCase.checkPhone(phone, phoneCode) }
        .w(`is`.a_2.b())
        .r(pr.a_2.a())
        .h { loadingSubject.onNext(true) }
        .f { checkDisposable = null }
        .i { checkResults(it) }
        // The code is sent only for results that carry a phone; the rest complete empty.
        .n { sendCodeResults(it) }
        .r(
          { handleSendCodeResult(it) },
          { handleSendCodeError(it) },
          { loadingSubject.onNext(false) }
        )
    }
  }

  /**
   * The two results that carry a phone needing registration show nothing here, because
   * sendCodeResults continues with them; the others map straight to a view message.
   */
  fun checkResults(result: PhoneCheckResult) {
    when (result) {
      is PhoneCheckResult.AccountAdditionRequired -> null
      is PhoneCheckResult.PhoneAccountNotFound -> null
      is PhoneCheckResult.ActivePhoneAccount -> view?.showPhoneCheck(result.phone)
      PhoneCheckResult.PhoneCheckIdle -> view?.showAlreadyRegistered()
      PhoneCheckResult.PhoneCheckDone -> view?.showError()
      PhoneCheckResult.NoPhoneRequired -> view?.showPhoneNotFound()
      PhoneCheckResult.PhoneCheckLoading -> view?.showEmpty()
      is PhoneCheckResult.InvalidDigitsNumber -> view?.showDigitsNumber(result.digitsNumber)
    }
  }

  /**
   * Calls the gateway only for AccountAdditionRequired or PhoneAccountNotFound; every other result
   * maps to h_2.h() without any gateway call.
   */
  fun sendCodeResults(phoneCheckedResult: PhoneCheckResult): h_2<PhoneRegistrationResult> {
    val phone = when (phoneCheckedResult) {
      is PhoneCheckResult.AccountAdditionRequired -> phoneCheckedResult.phone
      is PhoneCheckResult.PhoneAccountNotFound -> phoneCheckedResult.phone
      else -> null
    }
    return phone?.let {
      phoneSendCodeUseCase.getRegistrationStatus(it)
        .w(`is`.a_2.b())
        .r(pr.a_2.a())
        .A()
    } ?: h_2.h()
  }

  fun setPhoneCode(phoneCode: PhoneCode) {
    this.phoneCode=phoneCode
      view?.showPhoneCode(phoneCode)
  }

  /**
   * The view is cleared first so later callbacks, which reach it through view?, do nothing; then
   * the pending check and the attach subscriptions are disposed.
   */
  fun detach() {
    view = null

    checkDisposable?.also {
      if (!it.isDisposed) it.dispose()
    }

    disposables.clear()
  }

  fun attach(view: View) {
    this.view = view
    view.showPhoneCode(this.phoneCode)

    // Shared so the next-click pairing uses one subscription to the input.
    val phoneInputText = view.phoneInputText().c0()

    disposables.add(
      view.nextClicks()
        .m0(1L, TimeUnit.SECONDS)
        .s0(phoneInputText) { clickEvent: Unit, phoneNumber: String -> phoneNumber }
        .e0 { checkPhone(it!!, phoneCode) }
    )

    disposables.addAll(
      loadingSubject
        .Q()
        .r(500L, TimeUnit.MILLISECONDS)
        .X(pr.a_2.a())
        .e0 { when (it) {
          true -> this.view?.showLoading()
          false -> this.view?.hideLoading()
        } },
      view.backClicks()
        .m0(1L, TimeUnit.SECONDS)
        .e0 { this.view?.dismiss() },
      view.resendClicks()
        .m0(1L, TimeUnit.SECONDS)
        .e0 { this.view?.showResendTimer() }
    )
  }

  /**
   * Holds the subscriptions made in attach; clear disposes them but keeps the container usable, so
   * a later attach can add new ones.
   */
  private val disposables = io.reactivex.disposables.CompositeDisposable()

  fun handleSendCodeResult(result: PhoneRegistrationResult) {
    // Turns loading off before mapping the result; Success shows both the sent notice and a retry
    // prompt built from the gateway's phone and retryInterval.
    loadingSubject.onNext(false)
    when (result) {
      PhoneRegistrationResult.Idle -> view?.showError()
      PhoneRegistrationResult.Loading -> view?.showAlreadyRegistered()
      PhoneRegistrationResult.Error -> view?.showError()
      is PhoneRegistrationResult.Success -> {
        view?.showCodeSent()
        view?.showRetry(result.phone, result.retryInterval)
      }
      PhoneRegistrationResult.Cancelled -> view?.showError()
    }
  }

  fun handleSendCodeError(e: Throwable) {
    loadingSubject.onNext(false)
    when (e) {
      is ApiError.NetworkError -> view?.showNetworkError()
      else -> {
        // Any error other than NetworkError checks connectivity, so an offline device sees
        // showNoNetwork rather than the generic error.
        if (!networkConnectionRepository.isAvailable()) view?.showNoNetwork()
        else view?.showError()
      }
    }
  }

  /**
   * Written by the check chain and both handlers, and read only through the subscription made in
   * attach.
   */
  var loadingSubject: js.a_2<Boolean> = js.a_2.w0()
    private set
}
