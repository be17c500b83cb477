package app.rx

import app.rx3.await
import app.scheduling.Schedulers
import reactive.Flow2
import reactive.Scheduler
import resource.Result2

/**
 * Awaits the flow on the given scheduler, io by default, and turns the outcome into a Result2.
 */
suspend fun <T> Flow2<T>.toSuspendResource(scheduler : Scheduler = Schedulers.io()) : Result2<T> {
    return try {
        Result2.Success(subscribeOn(scheduler).await())
    } catch (e : NullPointerException) {
        Result2.Success(null)
    } catch (e : Exception) {
        Result2.Error(e)
    }
}
