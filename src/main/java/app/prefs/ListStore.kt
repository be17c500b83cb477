/*
 * Combines reading lists by key with writing values of type T.
 */
package app.prefs

interface ListStore<T> : ListReader, ValueWriter<T> {

}
