// Stands in for the VK push SDK's HostInfoProvider (not served): where the push server is.
package com.vk.push.common

interface HostInfoProvider {
    val host: String
    val port: Int? get() = null
    val scheme: String
}
