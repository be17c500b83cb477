package vu

/**
 * Reads the subscription state stored on the device (a ProductState ordinal), for when the market
 * can't be reached.
 */
fun interface ApiClient {
    operator fun invoke(): Int
}
