// Stands in for the error type of the RuStore in-app update SDK (ru.rustore.sdk:appupdate, not served), whose service connections app/update3 copies: an error with a message.
package errors

open class AppError(message: String) : Exception(message)
