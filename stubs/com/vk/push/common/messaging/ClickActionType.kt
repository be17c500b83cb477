// Stands in for the VK push SDK's ClickActionType (not served): what tapping a push opens.
package com.vk.push.common.messaging

enum class ClickActionType {
    DEEP_LINK,
}
