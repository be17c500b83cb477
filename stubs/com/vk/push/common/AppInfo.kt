// Stands in for the VK push SDK's AppInfo (not served): an app on the device that can host pushes.
package com.vk.push.common

data class AppInfo(val packageName: String)
