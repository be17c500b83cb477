/*
 * Validates an email in two stages. A local check through localValidator runs first. Only a
 * ScreenState.Closed result sends the same email on to onlineValidator. Any other local state
 * becomes the final result unchanged.
 */
package app.rx2

import app.sync.wrappers.OnlineEmailValidatorDatasource
import app.ui.state.ScreenState
import mr.t_2
import io.reactivex.SingleSource as x_2
import wa.RemoteApi

class EmailInteractor(
    val localValidator: RemoteApi,
    private val onlineValidator: OnlineEmailValidatorDatasource
) {

    fun validateEmail(email: String): t_2<ScreenState> {
        return createLocalValidation(email)
            .l { localValidateResult -> mapInnerValue(email, localValidateResult) }
    }

    private fun createLocalValidation(email: String): t_2<ScreenState> {
        // The disposal check comes first, so a disposed subscriber causes neither a call to
        // localValidator nor an onSuccess emission.
        return t_2.c { emitter ->
            if (!emitter.isDisposed) {
                val localValidateResult = localValidator.validate(email)
                emitter.onSuccess(localValidateResult)
            }
        }
    }

    // Only this local result is passed on to the online validator
    fun mapInnerValue(email: String, localValidateResult: ScreenState): x_2<ScreenState> {
        // Closed from the local check lets the online check decide. For example, any non-Closed
        // local state is returned as it is, and onlineValidator is never called.
        return if (localValidateResult is ScreenState.Closed) {
            onlineValidator.validate(email)
        } else {
            t_2.p(localValidateResult)
        }
    }
}
