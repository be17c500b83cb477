package useractivity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface UserActivityEventDao {

    /** Returns the new row ids in argument order. */
    @Insert
    suspend fun insert(vararg userActivityEvents: UserActivityEvent): List<Long>

    /** Deletes by id; returns the number of rows removed. */
    @Delete
    suspend fun delete(vararg userActivityEvents: UserActivityEvent): Int

    @Query("SELECT * FROM events")
    suspend fun getAll(): List<UserActivityEvent>
}
