package util

import t1.b_2

/**
 * A present value comes back as the right side; null gives the left side with the message.
 */
inline fun <A> toEither(value: A?, message: () -> String): b_2<String, A> =
    if (value != null) b_2.c_2(value) else b_2.b_3(message())

/**
 * Runs the block: its result on the right side, anything it throws on the left.
 */
inline fun <A> catching(block: () -> A): b_2<Throwable, A> =
    try {
        b_2.c_2(block())
    } catch (e: Throwable) {
        b_2.b_3(e)
    }
