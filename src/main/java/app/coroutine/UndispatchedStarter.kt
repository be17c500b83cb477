/*
 * Runs suspend blocks on the calling thread with no dispatch, including the case where the block
 * finishes without suspending. startCoroutineUndispatched installs the coroutine's context around
 * the first run and reports the outcome to the completion. The two CallEvent helpers instead
 * return the outcome, using the CallEvent itself as the completion and turning a thrown exception
 * into CompletedExceptionally before it reaches processResult.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import app.coroutine.core.ChildException
import app.coroutine.core.CompletedExceptionally
import app.coroutine.internal.CallEvent
import app.coroutine.internal.enter
import app.coroutine.internal.exit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.b
import kotlinx.coroutines.h

/**
 * 启动协程，直接在当前线程运行
 */
fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    // The probe result serves as the completion for every resume below.
    val actual = probeCoroutineCreated(completion)

    val result = try {
        val context = actual.context
        //线程里原始的coroutineContext
        val oldValue = context.enter(null)
        try {
            probeCoroutineResumed(actual)
            startCoroutineUninterceptedOrReturn(receiver, actual)

        } finally {
            // Runs in finally so the thread's earlier context value comes back even if the block
            // throws.
            context.exit(oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw goes to the completion instead of the caller; the return keeps the
        // resume below from running a second time.
        actual.resumeWithException(e)
        return
    }

    //block 直接返回结果而没有挂起时，需要手动 resume
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actual.resume(result as T)
    }
}

fun <T, R> CallEvent<T>.invokeUndispatched(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }

    return when {
        // A suspended block will resume this CallEvent later, so the marker is passed straight up.
        result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> processResult(result).let {
            when (it) {
                b -> COROUTINE_SUSPENDED
                is CompletedExceptionally -> throw it.cause
                else -> h(it)
            }
        }
    }
}


fun <T, R> CallEvent<T>.invokeUndispatchedOrThrow(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }

    return when {
        result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> processResult(result).let {
            when (it) {
                b -> COROUTINE_SUSPENDED
                is CompletedExceptionally -> run {
                    val cause = it.cause
                    //a ChildException raised for this coroutine itself is not rethrown; the block's own result is used
                    if (cause is ChildException && cause.parent === this) {
                        // The raw value here bypasses h, unlike the last branch.
                        when (result) {
                            is CompletedExceptionally -> throw result.cause
                            else -> result
                        }
                    } else {
                        throw cause
                    }
                }
                else -> h(it)
            }
        }
    }
}
