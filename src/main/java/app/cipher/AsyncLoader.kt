package app.cipher

import android.os.Handler
import android.os.Looper
import app.logging3.Logger2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Runs one piece of work off the main thread, once: onStart on the caller's (main) thread, doWork
 * in the background, then onResult on the main thread unless the loader was cancelled meanwhile.
 */
abstract class AsyncLoader<P, R> {

    enum class Status { PENDING, RUNNING, FINISHED }

    @Volatile
    var status: Status = Status.PENDING
        private set

    @Volatile
    var isCancelled: Boolean = false
        private set

    private var future: Future<*>? = null

    protected open fun onStart() {}

    protected abstract fun doWork(params: Array<out P>): R

    protected open fun onResult(result: R) {}

    fun load(params: Array<out P>) {
        check(status == Status.PENDING) { "a loader runs only once" }
        status = Status.RUNNING
        onStart()
        future = executor.submit {
            val result = try {
                doWork(params)
            } catch (e: Exception) {
                Logger2.logException(this, e)
                null
            }
            mainHandler.post {
                status = Status.FINISHED
                @Suppress("UNCHECKED_CAST")
                if (!isCancelled && result != null) onResult(result as R)
            }
        }
    }

    /** Keeps the result from being delivered; [mayInterrupt] also interrupts the running work. */
    fun cancel(mayInterrupt: Boolean): Boolean {
        isCancelled = true
        return future?.cancel(mayInterrupt) ?: false
    }

    private companion object {
        val executor: ExecutorService = Executors.newCachedThreadPool()
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
