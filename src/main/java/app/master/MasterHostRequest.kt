/*
 * Immutable value pairing a package name with an arbiter flag. Being a data class, it compares by
 * both fields.
 */
package app.master

data class MasterHostRequest(val masterPackageName : String, val isFromArbiter : Boolean)
