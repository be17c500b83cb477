// Stands in for the VK push SDK's BaseClientAnalyticsRepository (not served): the base parameters of its analytics events.
package repository

interface BaseClientAnalyticsRepository {
    suspend fun loadBaseParams(): Map<String, String>
}
