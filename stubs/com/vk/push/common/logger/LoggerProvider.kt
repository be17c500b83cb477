// Stands in for the VK push SDK's LoggerProvider (not served): a source of the SDK's logger.
package com.vk.push.common.logger

import com.vk.push.common.Logger

interface LoggerProvider {
    fun provideLogger(): Logger
}
