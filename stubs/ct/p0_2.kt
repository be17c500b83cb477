// Stand-in for kotlinx.coroutines.Dispatchers under its renamed name ct.p0_2: hands on to the served one.
package ct

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object p0_2 {
    fun a(): CoroutineDispatcher = Dispatchers.Default

    fun b(): CoroutineDispatcher = Dispatchers.IO

    fun c(): CoroutineDispatcher = Dispatchers.Main
}
