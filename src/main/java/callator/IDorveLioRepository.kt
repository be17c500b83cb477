/*
 * Daily playlist contract, implemented by DorveLioRepository and by its caching wrapper
 * CachedDorveLioRepository.
 */
package callator

import dorvelio.DorveLioPaginationList
import result.ResultWrapper

interface IDorveLioRepository {
    suspend fun getDorveLioTracks(allowExplicit : Boolean): ResultWrapper<DorveLioPaginationList>
}
