package app.permissions

import android.Manifest
import android.os.Build

/*
        Audio read permission on API 33+, write permission up to API 29,
        read permission on the versions in between.
*/

class MediaStoragePermissions : PermissionRequester() {

    /**
     * Distinguishes this request's result from other permission requests in the result callback.
     */
    override val requestCode: Int = 1

    /**
     * Exactly one permission is returned. The TIRAMISU check must stay first, since later branches
     * assume an older API.
     */
    override fun getPermissions(): List<String> = buildList {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> add(Manifest.permission.READ_MEDIA_AUDIO)
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q -> add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            else -> add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
}
