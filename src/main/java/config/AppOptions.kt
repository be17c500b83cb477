/*
 * Data class holding one options string, with value-based equality and copy.
 */
package config

data class AppOptions(
    val options: String
)
