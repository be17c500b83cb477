/*
 * Holds three strings; equality, hashCode and copy come from the data class.
 */
package app.model

data class ClientInfoDataClass(
        val globalId: String,
        val clientName: String,
        val clientPlatform: String)
