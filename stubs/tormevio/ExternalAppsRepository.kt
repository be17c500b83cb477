// Stands in for the VK push SDK's ExternalAppsRepository (not served): the other apps that may host pushes.
package tormevio

interface ExternalAppsRepository {
    suspend fun isMasterHostMissing(): Boolean

    suspend fun isRequestPending(): Boolean

    suspend fun getCandidatePackages(): List<String>

    suspend fun markHandled()
}
