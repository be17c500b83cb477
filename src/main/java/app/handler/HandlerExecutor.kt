package app.handler

import android.os.Handler
import android.os.Looper
import executor.TaskExecutor

/**
 * Runs tasks on [handler]. A task posted without a positive delay from the thread that [handler] serves
 * is run immediately.
 */
open class HandlerExecutor(val handler: Handler) : TaskExecutor() {

    constructor(looper: Looper) : this(Handler(looper))

    private val isOnHandlerThread: Boolean get() = Looper.myLooper() == handler.looper

    override fun removeTask(task: Runnable) = handler.removeCallbacks(task).let {}

    override fun postTask(task: Runnable, delayMs: Long) {
        // Any positive delay is queued, even on the handler thread. Only undelayed tasks on that
        // thread run inline.
        if (delayMs > 0) handler.postDelayed(task, delayMs)
        else if (isOnHandlerThread) task.run()
        else handler.post(task)
    }
}
