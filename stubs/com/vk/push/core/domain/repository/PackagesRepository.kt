// Stands in for the VK push SDK's PackagesRepository (not served): which apps on the device can host pushes.
package com.vk.push.core.domain.repository

interface PackagesRepository {
    suspend fun getInitializedClientPackages(): List<String>

    suspend fun checkAppInstalled(packageName: String): Boolean
}
