package either

/**
 * Maps a caught throwable to the error kept on the left side; every throwable, Errors included, is
 * kept as it was thrown.
 */
object ErrorMapper {
    fun mapError(error: Throwable): Throwable = error
}
