/*
 * Contract for fetching, reading, saving, clearing and observing PersonInfo, and for telling
 * whether the stored copy is stale.
 */
package app.mapping

import kotlinx.coroutines.flow.StateFlow
import model.PersonInfo
import mr.t_2

interface PersonInfoRepository {

    fun observePersonInfo(): t_2<PersonInfo>

    fun getPersonInfo(): PersonInfo

    fun savePersonInfo(personInfo: PersonInfo)

    fun getPersonInfoState(): StateFlow<PersonInfo>

    fun clearPersonInfo()

    fun isExpired(): Boolean

    }
