package player

/**
 * Media cache shared across the player and download features; the application graph holds one.
 */
interface MediaCache
