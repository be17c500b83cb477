package app.auth

import app.authorization.personinfo.PersonInfoInteractor

/** The signed-in person's account, over the person info interactor. */
class AccountUseCase(private val personInfoInteractor: PersonInfoInteractor)
