package ru

import net.solnoto.data.token.TokenContentProvider

/**
 * Hands the data layer's content providers their storage and URI matcher.
 */
interface DataComponent {
    fun inject(provider: TokenContentProvider)
}
