package com.app.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.widget.Button
import free.solnoto.net.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The screen the main screen opens while the music on the device can't be read: "Allow" asks for
 * the permission, and the screen closes once it is given.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionDescriptionTest {

    @Test
    fun allowAsksForTheAudioPermissionAndClosesOnceGranted() {
        val activity = Robolectric.buildActivity(PermissionDescriptionActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)

        activity.findViewById<Button>(R.id.permission_allow).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_AUDIO), request.requestedPermissions)

        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(activity.isFinishing)
    }
}
