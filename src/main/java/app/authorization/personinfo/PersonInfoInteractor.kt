/*
 * Contract for triggering a refresh of person info and reading it either once or as a flow.
 */
package app.authorization.personinfo

import model.PersonInfo
import kotlinx.coroutines.flow.Flow

interface PersonInfoInteractor {
    fun refresh()
    fun getPersonInfo(): PersonInfo
    fun getPersonInfoFlow(): Flow<PersonInfo>
}
