/*
 * Holds the app-start count at which a dialog was last shown.
 */
package app.dialog2

interface DialogAdConfig {
    var lastShownQuality: Int
}
