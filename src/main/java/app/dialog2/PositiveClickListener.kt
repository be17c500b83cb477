package app.dialog2

import android.app.Activity
import android.content.DialogInterface

/** The location dialog's "Allow" button: hands the click to the dialog, which logs it and asks for the permission. */
class PositiveClickListener(private val activity: Activity, private val dialog: LocationPermissionDialog) : DialogInterface.OnClickListener {

    override fun onClick(iface: DialogInterface, which: Int) {
        LocationPermissionDialog.onAllowClicked(activity, dialog, iface, which)
    }
}
