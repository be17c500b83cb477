package ru

/**
 * An application that fills the data layer's content providers with what they use.
 */
interface DataComponentProvider {
    fun getDataComponent(): DataComponent
}
