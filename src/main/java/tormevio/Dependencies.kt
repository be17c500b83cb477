/*
 * Reports which candidate external packages are installed, once for each request it handles.
 * invoke launches a background coroutine that stops early unless the master host is missing and no
 * request is pending. It then builds the installed list by one of two routes that depend on the
 * SDK level, sends the list as an InstalledApps analytics event, and only after that marks the
 * request handled.
 */
package tormevio

import android.os.Build
import app.analytics2.InstalledApps
import com.vk.push.common.analytics.AnalyticsSender
import com.vk.push.core.domain.repository.PackagesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class Dependencies(
    val externalAppsRepository: ExternalAppsRepository,
    val packagesRepository: PackagesRepository,
    val analyticsSender: AnalyticsSender,
) {
    /**
     * Each invoke adds a job to this scope without waiting for it, so invoke returns before any
     * check runs.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    operator fun invoke() {
        scope.launch {
            if (externalAppsRepository.isMasterHostMissing().not()) {
                return@launch
            }

            if (externalAppsRepository.isRequestPending()) {
                return@launch
            }

            val candidatePackages = externalAppsRepository.getCandidatePackages()
            // On Android R and later, one repository call returns the initialized clients, and the
            // candidates are kept in their own order; for example, candidates [a, b, c] with
            // clients {c, a} give [a, c].
            val appsInstallationCheck = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val initializedClients = packagesRepository.getInitializedClientPackages()
                candidatePackages.filter { it in initializedClients }
            } else {
                // Before R, each package is checked in its own concurrent async call. awaitAll
                // keeps the list order, and if one check fails the whole job fails, so nothing is
                // sent or marked.
                candidatePackages
                    .map { packageName ->
                        async { packageName to packagesRepository.checkAppInstalled(packageName) }
                    }
                    .awaitAll()
                    .filter { it.second }
                    .map { it.first }
            }

            analyticsSender.send(
                InstalledApps(appsInstallationCheck)
            )
            // This runs only after send returns, so a send that throws leaves the request
            // unmarked.
            externalAppsRepository.markHandled()
        }
    }
}
