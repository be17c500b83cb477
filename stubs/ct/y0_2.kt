// Stand-in for kotlinx.coroutines.GlobalScope under its renamed name ct.y0_2 (field b = the instance).
package ct

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

object y0_2 {
    @OptIn(DelicateCoroutinesApi::class)
    @JvmField
    val b: CoroutineScope = GlobalScope
}
