// Stands in for the VK push SDK's DeletePushTokenIfExistsUseCase (not served): drops the push token the repository holds.
package usecase

import com.vk.push.common.Logger
import push.token.PushTokenRepository

class DeletePushTokenIfExistsUseCase(private val repository: PushTokenRepository, logger: Logger) {
    suspend operator fun invoke(isSdkSynchronously: Boolean) {
        repository.deleteLocalPushToken()
    }
}
