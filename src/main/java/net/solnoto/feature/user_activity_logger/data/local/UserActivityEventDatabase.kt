/*
 * Declares the Room database for UserActivityEvent at schema version 1 and lets callers share a
 * single lazily built instance per process, with its DAO reached through dao().
 */
package net.solnoto.feature.user_activity_logger.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import useractivity.UserActivityEvent
import useractivity.UserActivityEventDao

@Database(entities = [UserActivityEvent::class], version = 1, exportSchema = false)
abstract class UserActivityEventDatabase : RoomDatabase() {

    companion object {
        @Volatile
        private var INSTANCE: UserActivityEventDatabase? = null

        fun getDatabase(context: Context): UserActivityEventDatabase {
            // Checking and creating under one lock means concurrent first calls build only one
            // database.
            return synchronized(this) {
                INSTANCE ?: run {
                    val instance = Room.databaseBuilder(
                        context.applicationContext,
                        UserActivityEventDatabase::class.java,
                        "user_activity_events.db",
                    )
                        .build()
                    INSTANCE = instance

                    instance
                }
            }
        }
    }

    abstract fun dao(): UserActivityEventDao
}
