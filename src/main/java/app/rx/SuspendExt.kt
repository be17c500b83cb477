/*
 * Runs the flow on the given scheduler, IO by default, and awaits it. A NullPointerException
 * becomes Success(null), and any other Exception becomes an Error.
 */
package app.rx

import app.rx3.await
import app.scheduling.Schedulers
import mr.t_2 as Flow2
import mr.s_2 as Scheduler
import result.Result2

suspend fun <T : Any> Flow2<T>.toSuspendResource(scheduler : Scheduler = Schedulers.getIoScheduler()) : Result2<T?> {
    return try {
        Result2.Success(subscribeOn(scheduler).await())
    } catch (e : NullPointerException) {
        Result2.Success(null)
    } catch (e : Exception) {
        Result2.Error(e)
    }
}
