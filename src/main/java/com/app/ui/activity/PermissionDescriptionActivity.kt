package com.app.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.permissions.MediaStoragePermissions
import free.solnoto.net.R

/**
 * Tells why the app needs to read the music on the device and asks for that permission; it
 * closes once the permission is given.
 */
class PermissionDescriptionActivity : AppCompatActivity() {

    private val permissions = MediaStoragePermissions()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_description)
        findViewById<Button>(R.id.permission_allow).setOnClickListener { permissions.requestAll(this) }
        findViewById<Button>(R.id.permission_later).setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        if (permissions.hasPermissions(this)) {
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.permissions.requestCode &&
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PermissionDescriptionActivity::class.java))
        }
    }
}
