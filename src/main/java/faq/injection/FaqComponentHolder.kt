/*
 * Keeps one FAQ component per process, built lazily by init. Both getters throw
 * IllegalArgumentException until init has run, and later init calls ignore their dependencies.
 */
package faq.injection

@Suppress("SpellCheckingInspection")
object FaqComponentHolder {
    /**
     * Volatile so that the unlocked null check sees a fully published component.
     */
    @Volatile
    private var component: FaqComponent? = null

    fun getComponentApi(): FaqComponentApi = requireNotNull(component)

    fun getComponent(): FaqComponent = requireNotNull(component)

    fun init(dependencies: FaqDependencies) {
        if (component == null) {
            synchronized(FaqComponentHolder::class.java) {
                if (component == null) {
                    component = FaqComponent.create(dependencies)
                }
            }
        }
    }
}
