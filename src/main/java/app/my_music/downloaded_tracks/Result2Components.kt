package app.my_music.downloaded_tracks

import result.Result2

/** A query result read as (value, exception), as the downloaded tracks source destructures it. */
internal operator fun <T> Result2<T>.component1(): T? = value

internal operator fun <T> Result2<T>.component2(): Throwable? = exception
