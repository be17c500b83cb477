/*
 * Builds the path of a named preferences file, for example
 * filesDir/datastore/settings.preferences_pb.
 */
package com.vk.push.core.filedatastore.migration

import android.content.Context
import java.io.File

internal fun Context.dataStoreFile(preferenceName: String): File {
    return File(filesDir.path + "/datastore/" + preferenceName + ".preferences_pb")
}
