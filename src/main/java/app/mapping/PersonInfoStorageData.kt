/*
 * Stored PersonInfo paired with its save time in epoch milliseconds.
 */
package app.mapping

import model.PersonInfo

data class PersonInfoStorageData(
    val personInfo: PersonInfo,
    val createTimestamp: Long,
)
