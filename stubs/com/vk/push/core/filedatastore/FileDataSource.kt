// Stands in for the VK push SDK's FileDataSource (not served): the text of one file in the app's
// files folder, read and written on the given scope's dispatcher.
package com.vk.push.core.filedatastore

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class FileDataSource(context: Context, fileName: String, private val scope: CoroutineScope) {
    private val file = File(context.filesDir, fileName)

    suspend fun getData(): Result<String> = withContext(scope.coroutineContext) {
        runCatching { if (file.exists()) file.readText() else "" }
    }

    suspend fun setData(data: String): Result<Unit> = withContext(scope.coroutineContext) {
        runCatching { file.writeText(data) }
    }
}
