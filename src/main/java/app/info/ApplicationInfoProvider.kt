package app.info

/** The build's application id, version name and version code. */
interface ApplicationInfoProvider {
    val applicationId: String
    val versionName: String
    val versionCode: Int
}
