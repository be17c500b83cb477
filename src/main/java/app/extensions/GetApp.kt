@file:JvmName("AppContextKt")
@file:JvmMultifileClass

package app.extensions

import android.content.Context
import com.app.App

/** The application object, reached from any context of the app. */
fun Context.getApp(): App = applicationContext as App

/** The same, for the callers that hand the context in. */
@JvmName("getAppOf")
fun getApp(context: Context): App = context.getApp()

/** The application's own context, for resources that belong to no screen. */
fun wrapContext(context: Context): Context = context.applicationContext
