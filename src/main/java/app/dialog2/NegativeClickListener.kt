package app.dialog2

import android.app.Activity
import android.content.DialogInterface

/** The location dialog's "No" button: hands the click to the dialog, which logs it and closes. */
class NegativeClickListener(private val activity: Activity) : DialogInterface.OnClickListener {

    override fun onClick(iface: DialogInterface, which: Int) {
        LocationPermissionDialog.onDenyClicked(activity, iface, which)
    }
}
