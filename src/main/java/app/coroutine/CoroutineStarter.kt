/*
 * Starts coroutines through their interceptor; if starting fails, the given completion is resumed
 * with the exception and the exception is also rethrown.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutine

import kotlinx.coroutines.internal.resumeCancellableWith
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * 启动协程
 *
 * 通过拦截后的 continuation 恢复执行，
 * 启动失败时以异常 resume [fatalCompletion] 并重新抛出该异常
 *
 * @param fatalCompletion 启动失败时调用 `resumeWith` 的 continuation
 */
fun Continuation<Unit>.startUnitCoroutine(fatalCompletion: Continuation<*>) {
    try {
        // Resumes through the interceptor from intercepted(), so the body runs wherever the
        // context's dispatcher sends it.
        intercepted().resumeCancellableWith(Result.success(Unit))

    } catch (exception: Throwable) {
        resumeFatally(fatalCompletion, exception)
    }
}


/**
 * 以 [receiver] 创建并启动协程
 * @param completion 协程结束时调用的 continuation，启动失败时以异常 resume
 */
fun <R, T> (suspend R.() -> T).startCoroutineWithReceiver(receiver: R, completion: Continuation<T>) {
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit))

    } catch (exception: Throwable) {
        resumeFatally(completion, exception)
    }
}


private fun resumeFatally(completion: Continuation<*>, e: Throwable) {
    // The completion is notified before the rethrow, so both it and the caller see the same
    // exception.
    completion.resumeWith(Result.failure(e))
    throw e
}
