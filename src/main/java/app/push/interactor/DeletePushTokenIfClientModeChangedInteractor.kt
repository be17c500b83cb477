/*
 * Checks whether the client SDK mode changed for the given synchronous flag. Only when it did, it
 * logs the change and deletes any existing push token, passing the same flag to both use cases.
 */
package app.push.interactor

import com.vk.push.common.Logger
import usecase.CheckClientSdkModeChangedUseCase
import usecase.DeletePushTokenIfExistsUseCase

internal class DeletePushTokenIfClientModeChangedInteractor(
    private val checkIsClientSdkModeChangedUseCase: CheckClientSdkModeChangedUseCase,
    private val deletePushTokenIfExistsUseCase: DeletePushTokenIfExistsUseCase,
    private val logger: Logger
) {
    suspend operator fun invoke(isSdkSynchronously: Boolean) {
        val isClientModeChanged = checkIsClientSdkModeChangedUseCase(isSdkSynchronously)
        if (isClientModeChanged) {
            logger.info("client sdk mode changed")
            deletePushTokenIfExistsUseCase(isSdkSynchronously)
        }
    }
}
