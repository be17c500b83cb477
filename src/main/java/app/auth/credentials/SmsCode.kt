/*
 * Wraps an SMS code as a single string value.
 */
package app.auth.credentials

data class SmsCode(val code: String)
