package result

/** The outcome of a load or a write: [Success] with its value, or [Error] with what went wrong. */
sealed class Result2<out T> {

    open val value: T? get() = null

    open val exception: Throwable? get() = null

    /** The value under the name most callers read. */
    val data: T? get() = value

    /** The exception under the name most callers read. */
    val error: Throwable? get() = exception

    data class Success<out T>(override val value: T) : Result2<T>()

    data class Error(override val exception: Throwable) : Result2<Nothing>()
}

/** The same outcome as a [ResultWrapper]: the value as its data, the exception as its error. */
fun <T> Result2<T>.toResultWrapper(): ResultWrapper<T> = ResultWrapper(data = value, error = exception)
