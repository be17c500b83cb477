/*
 * Hands each block to the shared thread pool executor.
 */
package app.update3

import app.concurrent.ThreadPoolCommandExecutor
import app.concurrent.executeTask

class ScopeLauncher {
    fun launch(block: () -> Unit) {
        ThreadPoolCommandExecutor.executeTask(null, block)
    }
}
