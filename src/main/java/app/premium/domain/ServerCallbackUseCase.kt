/*
 * Suspending action with no result, implemented by UpdateServerToServerCallbackUseCase, which
 * passes on the user id.
 */
package app.premium.domain

interface ServerCallbackUseCase {
    suspend operator fun invoke()
}
