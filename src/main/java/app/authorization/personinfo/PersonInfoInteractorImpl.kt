/*
 * Keeps the stored person info fresh. Reads come from the repository, and a refresh subscribes to
 * the repository's observation, saving each received value or handling the failure. A refresh
 * starts only when a token is present and no earlier refresh subscription is still live; without a
 * token the stored info is cleared instead. Both the one-shot read and the flow check expiry on
 * what they return and start a refresh when needed.
 */
package app.authorization.personinfo

import app.mapping.PersonInfoRepository
import app.error2.ErrorCodeException
import model.PersonInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.token.TokenRepository
import httpclient.HttpClient2

class PersonInfoInteractorImpl(
    private val personInfoRepository: PersonInfoRepository,
    private val localAuthDataKeeper: HttpClient2,
    private val tokenRepository: TokenRepository,
) : PersonInfoInteractor {

    private var refreshDisposable: qr.b_2? = null

    override fun refresh() {
        if (tokenRepository.getTokens().token.isEmpty()) {
            personInfoRepository.clearPersonInfo()
            return
        }

        // A live subscription means a refresh is already in flight, so repeated calls return
        // without subscribing twice; a null or disposed handle lets a new one start.
        if (refreshDisposable?.isDisposed == false) {
            return
        }
        refreshDisposable = personInfoRepository.observePersonInfo()
            .w(`is`.a_2.b())
            // disposes the stored subscription handle
            .e { disposeSubscription(this) }
            .u(
                { personInfo -> acceptItem({ info: PersonInfo -> saveUpdatedPersonInfo(this, info) }, personInfo) },
                { error -> acceptValue({ throwable: Throwable -> onRefreshError(this, throwable) }, error) },
            )
    }

    override fun getPersonInfo(): PersonInfo {
        val personInfo = personInfoRepository.getPersonInfo()
        // The value read before any refresh starts is what gets returned, so an expired value
        // still reaches this caller.
        refreshIfExpired(personInfo)
        return personInfo
    }

    override fun getPersonInfoFlow(): Flow<PersonInfo> {
        return personInfoRepository.getPersonInfoState().onEach(
            action = { personInfo ->
                onPersonInfoChanged(this, personInfo)
            }
        )
    }

    private fun refreshIfExpired(personInfo: PersonInfo) {
        // EMPTY info never triggers a refresh from here, even when the repository reports it as
        // expired.
        if (personInfo != PersonInfo.EMPTY && personInfoRepository.isExpired()) {
            refresh()
        }
    }

    companion object {
        private fun onPersonInfoChanged(
            interactor: PersonInfoInteractorImpl,
            personInfo: PersonInfo,
        ) {
            interactor.refreshIfExpired(personInfo)
        }

        @JvmStatic
        fun disposeSubscription(interactor: PersonInfoInteractorImpl) {
            interactor.refreshDisposable?.dispose()
        }

        @JvmStatic
        fun saveUpdatedPersonInfo(
            interactor: PersonInfoInteractorImpl,
            personInfo: PersonInfo,
        ) {
            interactor.personInfoRepository.savePersonInfo(personInfo)
        }

        @JvmStatic
        fun onRefreshError(
            interactor: PersonInfoInteractorImpl,
            throwable: Throwable,
        ) {
            when {
                // When nothing is stored, any error resets the keeper; otherwise only an
                // ErrorCodeException with code 2 or 3 does, and every other error is ignored.
                interactor.personInfoRepository.getPersonInfo() == PersonInfo.EMPTY -> interactor.localAuthDataKeeper.reset()
                throwable is ErrorCodeException -> {
                    if (throwable.code == 2 || throwable.code == 3) {
                        interactor.localAuthDataKeeper.reset()
                    }
                }
                else -> return
            }
        }

        @JvmStatic
        fun acceptValue(action: (Throwable) -> Unit, item: Throwable) {

            action.invoke(item)
        }

        @JvmStatic
        fun acceptItem(action: (PersonInfo) -> Unit, item: PersonInfo) {

            action.invoke(item)
        }
    }
}
