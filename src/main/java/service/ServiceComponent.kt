package service

/**
 * The services' component that the application graph hands App at start; App holds it.
 */
interface ServiceComponent
