// Stand-in for kotlinx.coroutines.Dispatchers (IO) under the renamed name ct.AppDispatchers.
package ct

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object AppDispatchers {
    fun IoDispatchers(): CoroutineDispatcher = Dispatchers.IO
}
