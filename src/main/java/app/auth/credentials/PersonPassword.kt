/*
 * Holds a person's password as a single string value.
 */
package app.auth.credentials

data class PersonPassword(val password: String)
