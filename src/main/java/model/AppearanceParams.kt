package model

/**
 * Appearance parameters of an ad, handed to the [ads3.AppearanceListener]s when they change.
 */
interface AppearanceParams
