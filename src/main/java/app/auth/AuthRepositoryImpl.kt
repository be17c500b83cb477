package app.auth

import app.mapping.PersonInfoRepository
import app.token.TokenDataSource

/** The app's sign-in state: its tokens and the signed-in person's info. */
class AuthRepositoryImpl(
    private val tokenDataSource: TokenDataSource,
    private val personInfoRepository: PersonInfoRepository,
)
