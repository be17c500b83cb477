// Stand-in for kotlinx.coroutines.Dispatchers (main) under the renamed name ct.CoroutineDispatchers.
package ct

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object CoroutineDispatchers {
    fun main(): MainCoroutineDispatcher = Dispatchers.Main
}
