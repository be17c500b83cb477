package state

/**
 * A holder of the app's state that the application graph hands App at start; App holds it.
 */
interface StateHolder
