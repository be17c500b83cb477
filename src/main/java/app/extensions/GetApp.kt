package app.extensions

import android.content.Context
import com.app.App

/** The application object, reached from any context of the app. */
fun getApp(context: Context): App = context.applicationContext as App
