package com.app.backup.presentation.view

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.app.goOnline
import com.app.idleUntil
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BackupSettingActivityTest {

    private fun latestDialog(): AlertDialog {
        // The sync steps run on the io scheduler and come back to the main thread.
        idleUntil { ShadowDialog.getLatestDialog() != null }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun turningSyncOnWithoutTheBackupServiceShowsTheConnectError() {
        val app = RuntimeEnvironment.getApplication()
        goOnline()
        val activity = Robolectric.buildActivity(BackupSettingActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.backup_not_active_sync_title),
            activity.findViewById<TextView>(R.id.backup_title).text.toString())

        activity.findViewById<Button>(R.id.backup_sync_button).performClick()

        val dialog = latestDialog()
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(app.getString(R.string.backup_connection_error, app.getString(R.string.backup_api_connect_error)), message)
        // Sync stays off: the permission flag was never set.
        assertFalse(app.getSharedPreferences(app.packageName + "_preferences", 0)
            .getBoolean("GOOGLE_DRIVE_BACKUP_PERMISSION", false))
    }

    @Test
    fun openedWithTurnSyncOnOfflineItStartsTheSyncAndReportsNoNetwork() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BackupSettingActivity::class.java)
            .putExtra("turnSyncPermissionOn", true)
        Robolectric.buildActivity(BackupSettingActivity::class.java, intent).setup()

        val app = RuntimeEnvironment.getApplication()
        val dialog = latestDialog()
        assertEquals(app.getString(R.string.backup_connection_error, app.getString(R.string.backup_network_error)),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun turningSyncOffClearsThePermissionAndShowsItOff() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences(app.packageName + "_preferences", 0)
        preferences.edit().putBoolean("GOOGLE_DRIVE_BACKUP_PERMISSION", true).commit()
        val activity = Robolectric.buildActivity(BackupSettingActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.backup_active_sync_title),
            activity.findViewById<TextView>(R.id.backup_title).text.toString())

        activity.findViewById<Button>(R.id.backup_sync_button).performClick()

        assertFalse(preferences.getBoolean("GOOGLE_DRIVE_BACKUP_PERMISSION", true))
        assertEquals(app.getString(R.string.backup_not_active_sync_title),
            activity.findViewById<TextView>(R.id.backup_title).text.toString())
        assertEquals(app.getString(R.string.backup_sync_button),
            activity.findViewById<Button>(R.id.backup_sync_button).text.toString())
    }
}
