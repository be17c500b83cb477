/*
 * Login outcome: the LoginResponse on success, or an AuthEvent on failure.
 */
package auth3

import account.dto.LoginResponse

sealed class LoginResult {
    data class Success(val loginResponse: LoginResponse) : LoginResult()
    data class Failure(val error: AuthEvent) : LoginResult()
}
