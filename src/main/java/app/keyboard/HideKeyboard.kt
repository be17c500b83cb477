package app.keyboard

import android.app.Activity
import app.logging3.StringUtils

/** Hides the soft keyboard from the activity's focused window. */
fun Activity.hideKeyboard() = StringUtils.hideKeyboard(this)
