/*
 * Gives access to both the sender launcher and the result launcher registrar.
 */
package app.intentsender

interface IntentSenderHost {
    fun getSenderLauncher(): IntentSenderLauncher
    fun getResultLauncher(): ActivityResultRegistrar
}
