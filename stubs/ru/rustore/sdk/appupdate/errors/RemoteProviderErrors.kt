// Stands in for the error mapping of the RuStore in-app update SDK (ru.rustore.sdk:appupdate, not served), whose service connections app/update3 copies: a code and message the RuStore app returns become an error.
package ru.rustore.sdk.appupdate.errors

import errors.AppError

object RemoteProviderErrors {
    fun toRuStoreException(code: Int, errorMessage: String): AppError = AppError(": ")
}
