/*
 * Converts the data source's DorveLioEntity result into a DorveLioPaginationList. When data is
 * present, it is mapped with toPaginationList and any error is dropped; otherwise only the
 * source's error is passed on.
 */
package callator

import dorvelio.DorveLioPaginationList
import mapping.toPaginationList
import result.ResultWrapper

class DorveLioRepository(
    private val dorveLioDataSource: DorveLioDataSource
) : IDorveLioRepository {
    override suspend fun getDorveLioTracks(allowExplicit: Boolean): ResultWrapper<DorveLioPaginationList> {
        val result = dorveLioDataSource.getDorveLio(allowExplicit)
        result.data?.let {
            return ResultWrapper(
                data = it.toPaginationList()
            )
        }
        return ResultWrapper(
            error = result.error
        )
    }
}
