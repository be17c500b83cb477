package executor

/** Runs tasks, now or after a delay, and withdraws tasks not yet run. */
abstract class TaskExecutor {

    abstract fun postTask(task: Runnable, delayMs: Long)

    abstract fun removeTask(task: Runnable)
}
