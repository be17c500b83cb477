package reactive

/** Runs tasks on some thread or queue of its choice. */
fun interface Dispatcher {
    fun dispatch(task: Runnable)
}
