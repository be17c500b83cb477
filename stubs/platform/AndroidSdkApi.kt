// Stands in for the Android SDK level reader of the RuStore SDK (ru.rustore.sdk:core, not served), renamed platform.AndroidSdkApi, which app/update3 UpdateComponents hands to the update manager.
package platform

object AndroidSdkApi
