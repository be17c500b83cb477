// Stands in for the update manager of the RuStore in-app update SDK (ru.rustore.sdk:appupdate, not served), whose component app/update3 UpdateComponents copies, under the name app/update3 gives it (no update ever starts: the RuStore app isn't installed).
package app.update3

import android.content.Context
import platform.AndroidSdkApi

class AppUpdateManager(
    resultMapper: ResultMapper,
    api: MusicSetViewHolder,
    scopeLauncher: PositiveClickListener,
    androidSdkApi: AndroidSdkApi,
    context: Context,
)
