package com.moloco.sdk.acm.http

import kq.a_2
import kq.b_2
import kq.d_2
import qq.g0_2
import qq.y_2

/**
 * Provides a single shared HTTP client instance for SDK requests.
 */
private val clientLazy = lazy {
    d_2.a {
        b_2.j(this, g0_2.b, null, 2, null)
        b_2.j(this, y_2.d, null, 2, null)
    }
}

private val client: a_2
    get() = clientLazy.value

/**
 * Every caller shares the same lazily built client, created on the first call.
 */
internal fun getSharedClient(): a_2 = client // returns the same instance
