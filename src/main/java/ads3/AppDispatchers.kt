package ads3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * A collection of the main [kotlin.coroutines.CoroutineContext] dispatchers.
 */
class AppDispatchers(
    mainProvider: () -> CoroutineDispatcher,
    mainImmediateProvider: () -> CoroutineDispatcher,
    ioProvider: () -> CoroutineDispatcher,
    defaultProvider: () -> CoroutineDispatcher
) {
    /**
     * Each dispatcher is created only on first access, so an unused one is never looked up.
     */
    private val mainLazy = lazy(mainProvider)
    private val mainImmediateLazy = lazy(mainImmediateProvider)
    private val ioLazy = lazy(ioProvider)
    private val defaultLazy = lazy(defaultProvider)

    /**
     * The [CoroutineDispatcher] for default computation.
     */
    val default: CoroutineDispatcher
        get() = defaultLazy.value

    /**
     * The [CoroutineDispatcher] for background input/output tasks.
     */
    val io: CoroutineDispatcher
        get() = ioLazy.value

    /**
     * The [CoroutineDispatcher] for requesting asynchronous handling of tasks in the main thread.
     */
    val mainImmediate: CoroutineDispatcher
        get() = mainImmediateLazy.value

    /**
     * The [CoroutineDispatcher] for dispatching tasks in the main thread.
     */
    val main: CoroutineDispatcher
        get() = mainLazy.value

    /**
     * Named objects rather than lambdas, giving the shared default instance stable provider types.
     */
    private object MainDispatcherProvider : (() -> CoroutineDispatcher) {
        override fun invoke(): CoroutineDispatcher = Dispatchers.Main
    }

    private object MainImmediateDispatcherProvider : (() -> CoroutineDispatcher) {
        /**
         * The immediate variant runs the task in place when the caller is already on the main
         * thread instead of posting it.
         */
        override fun invoke(): CoroutineDispatcher = Dispatchers.Main.immediate
    }

    private object IoDispatcherProvider : (() -> CoroutineDispatcher) {
        override fun invoke(): CoroutineDispatcher = Dispatchers.IO
    }

    private object DefaultDispatcherProvider : (() -> CoroutineDispatcher) {
        override fun invoke(): CoroutineDispatcher = Dispatchers.Default
    }

    /**
     * The shared instance is built once; its dispatchers still resolve lazily.
     */
    companion object {
        private val DEFAULT = AppDispatchers(
            MainDispatcherProvider,
            MainImmediateDispatcherProvider,
            IoDispatcherProvider,
            DefaultDispatcherProvider
        )

        /**
         * Provides the default instance of [AppDispatchers].
         */
        @JvmStatic
        val instance: AppDispatchers
            get() = DEFAULT
    }
}
