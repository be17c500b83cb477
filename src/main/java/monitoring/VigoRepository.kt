package monitoring

/**
 * The settings the video-quality SDK is started with: the app's client id there, the region and the
 * id of this device.
 */
interface VigoRepository {
    fun getClientId(): String

    fun getRegion(): String

    fun getDeviceId(): String
}
