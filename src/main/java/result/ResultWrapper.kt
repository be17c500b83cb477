package result

/**
 * The outcome of a load: the data when it worked, otherwise the error; [message] carries the
 * server's message when it sent one.
 */
data class ResultWrapper<T>(
    val data: T? = null,
    val message: String? = null,
    val error: Throwable? = null
)
