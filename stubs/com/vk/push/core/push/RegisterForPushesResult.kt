// Stands in for the VK push SDK's RegisterForPushesResult (not served).
package com.vk.push.core.push

enum class RegisterForPushesResult {
    OK,
    ALREADY_REGISTERED,
}
