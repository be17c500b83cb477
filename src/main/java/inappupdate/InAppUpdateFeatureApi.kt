package inappupdate

import app.intentsender.ActivityResultRegistrar
import app.intentsender.IntentSenderLauncher

/**
 * What the in-app update feature hands to the app: the registrar that looks for an update when a screen
 * opens and the launcher that finishes one when it resumes.
 */
interface InAppUpdateFeatureApi {
    fun intentSenderLauncher(): IntentSenderLauncher

    fun activityResultRegistrar(): ActivityResultRegistrar
}
