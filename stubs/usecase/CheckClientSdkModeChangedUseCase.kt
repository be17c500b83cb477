// Stands in for the VK push SDK's CheckClientSdkModeChangedUseCase (not served): whether the SDK's mode changed; it keeps
// no mode, so it never did.
package usecase

class CheckClientSdkModeChangedUseCase {
    suspend operator fun invoke(isSdkSynchronously: Boolean): Boolean = false
}
