/*
 * Joins writable and readable explicit-constraint settings into one interface.
 */
package app.prefs

interface ProcessorStore : WriteableExplicitConstraintSettings, ExplicitConstraintSettings {

}
