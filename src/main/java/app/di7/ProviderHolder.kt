package app.di7

/**
 * Holds two providers; its getters (ProviderGetter, ProviderGetterSecond) ask them on each call.
 */
class ProviderHolder(private val primary: () -> Any, private val secondary: () -> Any) {

    companion object {
        @JvmStatic
        fun providePrimary(holder: ProviderHolder): Any = holder.primary()

        @JvmStatic
        fun provideSecondary(holder: ProviderHolder): Any = holder.secondary()
    }
}
