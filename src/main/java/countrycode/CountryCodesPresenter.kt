/*
 * Loads the country phone code list when a view is attached and moves that view through loading,
 * result and error states. attachView stores the view and starts the fetch on the IO scheduler,
 * with results delivered on the main thread. The subscription is kept in a CompositeDisposable,
 * which detachView clears along with the view. Failures become one of three view messages, chosen
 * by connectivity and error type.
 */
package countrycode

import io.reactivex.android.schedulers.AndroidSchedulers
import app.auth.PhoneRegistrationDataSource
import com.app.authorization.phone.model.PhoneCode
import app.cipher.StatusCheck
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import api.ApiError
import auth3.PhoneCodeList
import io.reactivex.schedulers.Schedulers

internal class CountryCodesPresenter(
    private val personPhoneRegistrationDataSource: PhoneRegistrationDataSource,
    private val networkConnectionRepository: StatusCheck
) {
    private var view: PhoneCodeView? = null
    /**
     * Holds the fetch subscription so that detachView can cancel it.
     */
    private val disposables = CompositeDisposable()

    fun attachView(view: PhoneCodeView) {
        this.view = view

        // Each attachView call starts a new fetch. The loading indicator is shown on subscribe and
        // hidden in doFinally, whether the fetch succeeds, fails or is disposed.
        disposables.add(personPhoneRegistrationDataSource
            .fetchCountryPhoneCodes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable: Disposable -> showLoadingState(disposable) }
            .doFinally { hideLoadingState() }
            .subscribe({ phoneCodes: PhoneCodeList -> onCountryCodesLoaded(phoneCodes) }) { e: Throwable ->
                onCountryCodesError(e)
            })
    }

    fun detachView() {
        view = null
        // clear() disposes the pending fetch so no result reaches a detached view, and it leaves
        // the composite reusable for a later attachView.
        disposables.clear()
    }

    private fun showLoadingState(disposable: Disposable) {
        view?.showLoading()
    }

    fun hideLoadingState() {
        view?.hideLoading()
    }

    fun onCountryCodesLoaded(phoneCodes: PhoneCodeList) {
        // With no view attached, the list is not mapped at all.
        if (view == null) {
            return
        }

        // Copies four fields of each entry into a PhoneCode, keeping the list order.
        val codes = phoneCodes.info.map {
            PhoneCode(
                it.title,
                it.code,
                it.numberLength,
                it.flagImage
            )
        }
        view?.showCountryCodes(codes)
    }

    fun onCountryCodesError(e: Throwable) {
        // Connectivity is checked first. When offline, showNoInternet is used whatever the error
        // is. When online, an error equal to ApiError.NetworkError gives showServerError, and any
        // other error gives showError.
        if (networkConnectionRepository.isAvailable) {
            if (e == ApiError.NetworkError) {
                view?.showServerError()
            } else {
                view?.showError()
            }
        } else {
            view?.showNoInternet()
        }
    }

    internal interface PhoneCodeView {
        fun showNoInternet()
        fun showError()
        fun showServerError()
        fun showLoading()
        fun hideLoading()
        fun showCountryCodes(countryCodes: List<PhoneCode>)
    }
}
