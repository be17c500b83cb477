package app.registration

import app.auth.validation.PhoneCodeResult
import auth3.PhoneCheckResult
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** The flatMap step of [PhoneRegistrationValidator.checkPhone]: hands the local result to its mapper. */
internal class PhoneCheckFunction(
    private val mapper: (Any) -> SingleSource<PhoneCheckResult>,
) : Function<PhoneCodeResult, SingleSource<PhoneCheckResult>> {

    override fun apply(result: PhoneCodeResult): SingleSource<PhoneCheckResult> =
        PhoneRegistrationValidator.applyFunction(mapper, result)
}
