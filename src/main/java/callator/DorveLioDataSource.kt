/*
 * Calls the daily playlist API with the stored globalId on the coroutine context from p0_2.b() and
 * maps the DTO to a DorveLioEntity. Any thrown Exception is returned as an error ResultWrapper
 * instead of being rethrown.
 */
package callator

import ct.p0_2
import kotlinx.coroutines.withContext
import mapping.toDomainModel
import playlist.DorveLioEntity
import result.ResultWrapper

class DorveLioDataSource(
    private val api: DorveLioApi,
    private val globalId: String
) {
    suspend fun getDorveLio(allowExplicit: Boolean): ResultWrapper<DorveLioEntity> = withContext(
        p0_2.b()){
        try {
            ResultWrapper(
                data = api.fetchDorveLio(allowExplicit, globalId).toDomainModel()
            )
        } catch (e : Exception){
            ResultWrapper(
                error = e
            )
        }
    }
}
