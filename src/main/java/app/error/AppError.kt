/*
 * Sealed error hierarchy over c_2 in which each subclass carries a message and an isFatal flag
 * that stays false unless the subclass overrides it.
 */
package app.error

import e00.c_2

internal sealed class AppError(
    message: String
) : c_2(message) {

    open val isFatal = false

    class PlainError(
        message: String
    ) : AppError(message)

    class RetryableError(
        message: String
    ) : AppError(message) {

        override val isFatal = true

    }

    class FatalError(
        message: String
    ) : AppError(message) {

        override val isFatal = true

    }

}
