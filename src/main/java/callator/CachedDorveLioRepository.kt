/*
 * Wraps another IDorveLioRepository with a single-entry in-memory cache of the last daily playlist
 * result. getDorveLioTracks refetches when the cached entry has no data, has aged past
 * cachedTimeInterval, or was fetched with a different explicit flag. Otherwise it returns the
 * cached result while the network is available. Every fetch, including a failed one, overwrites
 * the cache, the fetch time and the flag.
 */
package callator

import dorvelio.DorveLioPaginationList
import http.NetworkException
import app.cipher.StatusCheck
import result.ResultWrapper
import time.TimeRepository

class CachedDorveLioRepository(
    private val repository: IDorveLioRepository,
    private val timeRepository: TimeRepository,
    private val networkConnectionRepository : StatusCheck,
    private val cachedTimeInterval : Int
) : IDorveLioRepository {

    private var cachedPlaylist: ResultWrapper<DorveLioPaginationList>? = null
    private var lastFetchTime: Long = 0
    /**
     * Flag used by the last fetch, so toggling the explicit setting forces a refetch.
     */
    private var cachedAllowExplicit: Boolean = false

    private fun isCacheValid(allowExplicit: Boolean): Boolean {
        // cachedTimeInterval is given in hours and compared against the time repository in seconds
        val fullCachedTimeInterval = cachedTimeInterval*60*60
        // With cachedTimeInterval 24 and lastFetchTime 1000, the window is 86400, so the cache
        // stays valid while currentTime is at most 87400.
        return (lastFetchTime + fullCachedTimeInterval) >= timeRepository.currentTime() && cachedAllowExplicit == allowExplicit
    }

    private suspend fun loadNextLevelDorveLio(allowExplicit: Boolean): ResultWrapper<DorveLioPaginationList> {
        val result = repository.getDorveLioTracks(allowExplicit)
        cachedPlaylist = result
        lastFetchTime = timeRepository.currentTime()
        cachedAllowExplicit = allowExplicit
        return result
    }

    override suspend fun getDorveLioTracks(allowExplicit: Boolean): ResultWrapper<DorveLioPaginationList> {
        // A cached error has null data, so a failed fetch never blocks a retry on the next call.
        return if( cachedPlaylist?.data == null || !isCacheValid(allowExplicit)){
            loadNextLevelDorveLio(allowExplicit)
        }else{
            if( networkConnectionRepository.isAvailable()){
                cachedPlaylist!!
            }else{
                // offline: report a network error instead of serving the cached playlist
                ResultWrapper(
                    error = NetworkException(Exception())
                )
            }

        }
    }
}
