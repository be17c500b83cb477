@file:JvmName("AppContextKt")

package app.extensions

import android.content.Context
import com.app.App

/** The application object, reached from any context of the app. */
fun getApp(context: Context): App = context.applicationContext as App

/** The application's own context, for resources that belong to no screen. */
fun wrapContext(context: Context): Context = context.applicationContext
