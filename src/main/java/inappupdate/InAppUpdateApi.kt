package inappupdate

/**
 * The in-app update feature's API, as the feature hands it to the app (which only passes it on).
 */
interface InAppUpdateApi
