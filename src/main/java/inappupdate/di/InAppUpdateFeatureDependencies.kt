package inappupdate.di

import android.content.Context

/** What the in-app update feature takes from the app. */
interface InAppUpdateFeatureDependencies {
    val context: Context
}
