/*
 * Returns a Single that emits the mapper's value instead of failing.
 */
package rx.single

fun <T> Single<T>.onErrorReturn(mapper: (Throwable) -> T): Single<T> = OnErrorReturn(this, mapper)
