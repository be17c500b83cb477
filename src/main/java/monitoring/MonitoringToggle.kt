package monitoring

/**
 * A performance monitoring switch of one part of the app (start, playback, ads); the application
 * graph hands App one for each.
 */
interface MonitoringToggle
