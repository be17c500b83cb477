/*
 * Joins local storage with the web service. observePersonInfo fetches and maps a response but does
 * not persist it, so callers must call savePersonInfo themselves. The StateFlow always mirrors
 * storage: it starts from the stored value and is refreshed only after save or clear. Each save
 * stamps the current time, and isExpired compares against that stamp.
 */
package app.mapping

import account.dto.PersonInfoResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import model.PersonInfo
import mr.t_2

class PersonInfoRepositoryImpl(
    private val personInfoStorage: PersonInfoStorage,
    private val personInfoWebService: PersonInfoWebService,
) : PersonInfoRepository {

    /**
     * Reads storage once at construction. Writes that bypass this class are not seen until the
     * next save or clear.
     */
    private val mutableState: MutableStateFlow<PersonInfo> = MutableStateFlow(getPersonInfo())

    private val state: StateFlow<PersonInfo> = mutableState.asStateFlow()

    override fun observePersonInfo(): t_2<PersonInfo> = personInfoWebService
        .getPersonInfoSingle()
        .q { personInfoResponse: PersonInfoResponse -> PersonInfoMapper.mapToPersonInfo(personInfoResponse) }

    /**
     * Falls back to PersonInfo.empty() when nothing is stored, so callers never get null.
     */
    override fun getPersonInfo() = personInfoStorage.load()
        ?.personInfo
        ?: PersonInfo.empty()

    override fun getPersonInfoState() = state

    override fun clearPersonInfo() {
        personInfoStorage.clear()
        updateState()
    }

    override fun isExpired(): Boolean {
        val data = personInfoStorage.load()
        // With nothing stored there is nothing to expire, so this returns false rather than true.
        return if (data != null) isStale(data) else false
    }

    override fun savePersonInfo(personInfo: PersonInfo) {
        personInfoStorage.save(PersonInfoStorageData(personInfo, System.currentTimeMillis()))
        updateState()
    }

    /**
     * Stale if saved more than an hour ago, or if the stamp lies in the future, as after a clock
     * change. A save at T is stale from T + 3600001 ms.
     */
    private fun isStale(data: PersonInfoStorageData) =
        data.createTimestamp + EXPIRE_TIMEOUT_MS < System.currentTimeMillis() ||
                data.createTimestamp > System.currentTimeMillis()

    private fun updateState() {
        mutableState.value = getPersonInfo()
    }

    companion object {

        /** One hour. */
        private const val EXPIRE_TIMEOUT_MS = 3600000L
    }

}
