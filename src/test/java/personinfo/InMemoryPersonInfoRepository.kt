package personinfo

import app.mapping.PersonInfoRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.PersonInfo

/** Keeps in memory the person info that a test's sign-in or sign-up saves. */
class InMemoryPersonInfoRepository : PersonInfoRepository {
    val state = MutableStateFlow(PersonInfo.EMPTY)

    override fun observePersonInfo() = throw UnsupportedOperationException()
    override fun getPersonInfo() = state.value
    override fun savePersonInfo(personInfo: PersonInfo) { state.value = personInfo }
    override fun getPersonInfoState(): StateFlow<PersonInfo> = state
    override fun clearPersonInfo() { state.value = PersonInfo.EMPTY }
    override fun isExpired() = false
}
