package binding

/**
 * A source of the app's bindings that the application graph hands App at start; App holds it.
 */
interface BindingSource
