package com.app

import android.content.Context
import androidx.work.Configuration
import kotlinx.coroutines.CoroutineScope

/**
 * The application named in the manifest. It keeps the process-wide instance that the static
 * helpers below hand out, and gives WorkManager its configuration.
 */
class App : MainApp(), Configuration.Provider {

    /** The app-wide coroutine scope of [MainApp], under the name the DI module reads. */
    val applicationScope: CoroutineScope
        get() = appScope

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        private lateinit var app: App

        /** The running application; set at the start of [onCreate]. */
        @JvmStatic
        fun getInstance(): App = app

        /** Short form of [getInstance] used where a Context is needed. */
        @JvmStatic
        fun p(): App = app

        @JvmStatic
        fun getAppContext(): Context = app.applicationContext

        @JvmStatic
        fun getContext(): Context = app
    }
}
