package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * A presenter's own scope: work on the main thread, one failing launch does not cancel the others,
 * and cancelling it ends all of them (a presenter does that on detach). A presenter that works off the
 * main thread names its dispatcher.
 */
class PresenterCoroutineScope(dispatcher: CoroutineDispatcher = Dispatchers.Main) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatcher
}
