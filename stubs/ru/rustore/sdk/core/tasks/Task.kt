// Stands in for the RuStore SDK's Task (ru.rustore.sdk:core, not served): a result that comes later,
// handed to the success or failure listeners added to it.
package ru.rustore.sdk.core.tasks

import java.util.concurrent.Executor

class Task<T> {
    private var done = false
    private var result: T? = null
    private var error: Throwable? = null
    private val successListeners = mutableListOf<(T) -> Unit>()
    private val failureListeners = mutableListOf<(Throwable) -> Unit>()

    fun addOnSuccessListener(listener: (T) -> Unit): Task<T> {
        synchronized(this) {
            if (!done) { successListeners.add(listener); return this }
        }
        @Suppress("UNCHECKED_CAST")
        if (error == null) listener(result as T)
        return this
    }

    fun addOnFailureListener(listener: (Throwable) -> Unit): Task<T> {
        synchronized(this) {
            if (!done) { failureListeners.add(listener); return this }
        }
        error?.let(listener)
        return this
    }

    /** Hands the listener null on success or the error on failure, through [executor]. */
    fun addOnCompletionListener(executor: Executor, listener: (Throwable?) -> Unit): Task<T> {
        addOnSuccessListener { executor.execute { listener(null) } }
        return addOnFailureListener { e -> executor.execute { listener(e) } }
    }

    /** Finishes the task with [value]; the success listeners run on the calling thread. */
    fun setResult(value: T) {
        synchronized(this) { if (done) return; result = value; done = true }
        successListeners.forEach { it(value) }
    }

    /** Finishes the task with [throwable]; the failure listeners run on the calling thread. */
    fun setException(throwable: Throwable) {
        synchronized(this) { if (done) return; error = throwable; done = true }
        failureListeners.forEach { it(throwable) }
    }
}
