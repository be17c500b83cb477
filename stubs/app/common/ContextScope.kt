// Stand-in for kotlinx.coroutines' internal ContextScope under its renamed name app.common.ContextScope:
// a scope over the given context, as the served CoroutineScope(context) makes it.
package app.common

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ContextScope(context: CoroutineContext) : CoroutineScope by CoroutineScope(context)
