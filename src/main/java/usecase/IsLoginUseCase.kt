package usecase

import app.mapping.PersonInfoRepository

/**
 * Whether a person is signed in: the stored person info is someone's.
 */
class IsLoginUseCase(private val personInfoRepository: PersonInfoRepository) {

    operator fun invoke(): Boolean = personInfoRepository.getPersonInfo().isAuthorized()
}
