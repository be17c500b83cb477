/*
 * Declares one method that supplies a state stream as an mr.a_2 value.
 */
package app.authorization.personinfo

interface PersonInfoStateSource {
    fun getStateFlow(): mr.a_2
}
