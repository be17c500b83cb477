/*
 * Acts as the DorveLioPaginationSource for the daily playlist. It reads isExplicitAllowed() afresh
 * on every loadPage call, so a changed setting reaches the repository, including
 * CachedDorveLioRepository's flag check, on the next page load.
 */
package callator

import dorvelio.DorveLioPaginationList
import dorvelio.DorveLioPaginationSource
import app.prefs.ExplicitConstraintSettings
import result.ResultWrapper

class ExplicitDorveLioProvider(
    private val explicitConstraintSettings : ExplicitConstraintSettings,
    private val dorveLioRepository : IDorveLioRepository
) : DorveLioPaginationSource {
    override suspend fun loadPage(): ResultWrapper<DorveLioPaginationList> {
        return dorveLioRepository.getDorveLioTracks(explicitConstraintSettings.isExplicitAllowed())
    }

}
