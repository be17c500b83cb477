package inappupdate

/**
 * What the in-app update feature hands to the app: its update API and its update manager.
 */
interface InAppUpdateFeatureApi {
    val api: InAppUpdateApi
    val manager: InAppUpdateManager
}
