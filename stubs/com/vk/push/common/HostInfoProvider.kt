// Stands in for the VK push SDK's HostInfoProvider (not served): where the push server is.
package com.vk.push.common

interface HostInfoProvider {
    fun getHost(): String

    /** No port by default: the scheme's own. */
    fun getPort(): Int? = null

    fun getScheme(): String
}
