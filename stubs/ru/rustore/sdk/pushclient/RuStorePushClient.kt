// Stands in for the RuStore push client (ru.rustore.sdk:pushclient, not served): there is no push
// service here, so init only keeps the project id and a topic subscription succeeds at once.
package ru.rustore.sdk.pushclient

import android.app.Application
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.pushclient.common.logger.DefaultLogger

object RuStorePushClient {
    private var projectId: String? = null
    private var logger: DefaultLogger? = null
    private val subscribed = mutableSetOf<String>()

    /** Topics this install has subscribed to. */
    val topics: Set<String> get() = subscribed

    fun init(application: Application, projectId: String, logger: DefaultLogger) {
        this.projectId = projectId
        this.logger = logger
    }

    fun subscribeToTopic(topic: String): Task<Unit> {
        val task = Task<Unit>()
        if (projectId == null) {
            task.setException(IllegalStateException("RuStorePushClient.init was not called"))
        } else {
            subscribed.add(topic)
            logger?.info("subscribed to $topic")
            task.setResult(Unit)
        }
        return task
    }
}
