package app.premium.domain

import app.analytics.ServerToServerCallbackInitializer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.mapping.PersonInfoRepository as TokenRepository

class UpdateServerToServerCallbackUseCase(
    private val tokenRepository: TokenRepository,
    private val serverToServerCallbackInitializer: ServerToServerCallbackInitializer,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ServerCallbackUseCase {
    /**
     * The signed-in person is read on the IO dispatcher, and their user id is passed to the
     * callback initializer.
     */
    override suspend operator fun invoke() = withContext(ioDispatcher) {
        serverToServerCallbackInitializer.setUserId(tokenRepository.getPersonInfo().userId.toString())
    }
}
