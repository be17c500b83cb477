/*
 * Contract for filling in the dependencies of an existing DownloadService instance.
 */
package app.download.di

import com.app.download.DownloadService

interface DownloadServiceInjector {
    fun injectInto(downloadService: DownloadService)
}
