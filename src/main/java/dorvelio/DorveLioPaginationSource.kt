/*
 * Suspends to load a track page and returns it inside a ResultWrapper.
 */
package dorvelio

import result.ResultWrapper

interface DorveLioPaginationSource {
    suspend fun loadPage() : ResultWrapper<DorveLioPaginationList>
}
