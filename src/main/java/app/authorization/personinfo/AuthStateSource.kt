/*
 * Declares one method that supplies the authentication state stream as an mr.a_2 value.
 */
package app.authorization.personinfo

interface AuthStateSource {
    fun getAuthStateFlow(): mr.a_2
}
