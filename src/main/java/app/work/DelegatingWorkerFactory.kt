/*
 * Lets WorkManager build workers through injected WorkerCreator providers keyed by worker class.
 */
package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

class DelegatingWorkerFactory(private val workerProviders: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<WorkerCreator>>) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        try {
            return workerProviders.entries
                .find {
                    // Matches the first entry whose key is the named class or a subclass of it.
                    Class.forName(workerClassName).isAssignableFrom(it.key)
                }
                ?.value?.get()?.create(appContext, workerParameters)
        } catch (e: Exception) {
            return null
        }
    }
}
