/*
 * Converts a PersonInfoResponse into the PersonInfo model field by field. A null name becomes an
 * empty string, and every other field is copied as it is.
 */
package app.mapping

import account.dto.PersonInfoResponse
import model.PersonInfo

object PersonInfoMapper {

    fun mapToPersonInfo(response: PersonInfoResponse) = PersonInfo(
        userId           = response.id,
        login            = response.login,
        email            = response.email,
        name             = response.name ?: "",
        seenRewarded     = response.seenRewarded,
        phone            = response.phone,
        avatar           = response.avatar
    )

}
