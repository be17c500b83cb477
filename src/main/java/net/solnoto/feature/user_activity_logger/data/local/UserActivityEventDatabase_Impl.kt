/*
 * Implements the concrete Room database for the `events` table. On the first open it creates that
 * table plus Room's bookkeeping table. On every open it checks that the existing table still
 * matches the expected columns, and it hooks `events` into the invalidation tracker. Room obtains
 * the open delegate and the tracker from this class during setup, and dao() hands out a single DAO
 * per database instance. No auto-migrations and no type converters are declared.
 */
package net.solnoto.feature.user_activity_logger.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import useractivity.UserActivityEventDao

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class UserActivityEventDatabase_Impl : UserActivityEventDatabase() {
  /**
   * lazy builds the DAO on the first dao() call and returns that same object on later calls.
   */
  private val daoLazy: Lazy<UserActivityEventDao> = lazy { UserActivityEventDaoImpl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 matches the @Database annotation, and the first hash must match the value stored
    // in room_master_table below.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "7239f16c1dfd2f23fcfa229c1522651c", "40342f3d9d35e839944ae1bf09a0dc09") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The columns and nullability here must agree with the insert statement and with
        // onValidateSchema; AUTOINCREMENT stops the ids of deleted rows from being reused.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_state` TEXT NOT NULL, `session_id_in_ms` INTEGER NOT NULL, `event_time_in_ms` INTEGER NOT NULL, `internet_connection_rssi` INTEGER NOT NULL, `place` TEXT NOT NULL, `place_clarification` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed key 42 with INSERT OR REPLACE keeps exactly one identity row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7239f16c1dfd2f23fcfa229c1522651c')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the entity table is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `events`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Initializing the tracker on open is what lets observers be notified about writes to
        // `events`.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Any FTS sync triggers are removed before migrations run.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsEvents: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Only id has primary-key position 1; every other column uses 0, meaning it is not part of
        // the key.
        _columnsEvents.put("id", Column("id", "INTEGER", true, 1, null, 1))
        _columnsEvents.put("event_state", Column("event_state", "TEXT", true, 0, null, 1))
        _columnsEvents.put("session_id_in_ms", Column("session_id_in_ms", "INTEGER", true, 0, null,
            1))
        _columnsEvents.put("event_time_in_ms", Column("event_time_in_ms", "INTEGER", true, 0, null,
            1))
        _columnsEvents.put("internet_connection_rssi", Column("internet_connection_rssi", "INTEGER",
            true, 0, null, 1))
        _columnsEvents.put("place", Column("place", "TEXT", true, 0, null, 1))
        // This column is the only one marked not-required, which matches the nullable column in
        // CREATE TABLE.
        _columnsEvents.put("place_clarification", Column("place_clarification", "TEXT", false, 0,
            null, 1))
        val _foreignKeysEvents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEvents: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEvents: TableInfo = TableInfo("events", _columnsEvents, _foreignKeysEvents,
            _indicesEvents)
        // The actual schema is read from the open connection, and any difference in columns, keys
        // or indices yields a failure result whose message carries both descriptions.
        val _existingEvents: TableInfo = read(connection, "events")
        if (!_infoEvents.equals(_existingEvents)) {
          return RoomOpenDelegate.ValidationResult(false,
              "events(net.solnoto.feature.user_activity_logger.data.local.UserActivityEvent).\n Expected:\n" +
                  _infoEvents + "\n Found:\n" + _existingEvents)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only `events` is tracked; there are no shadow tables or views to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "events")
  }

  public override fun clearAllTables() {
    // The false argument says the table has no foreign keys, so all rows of `events` are deleted
    // without foreign-key handling.
    super.performClear(false, "events")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO is mapped to its required converters, which for UserActivityEventDao is an empty
    // list.
    _typeConvertersMap.put(UserActivityEventDao::class, UserActivityEventDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // Returning an empty set means no auto-migration specs are expected.
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // No auto-migrations are provided, so version changes depend on migrations supplied elsewhere
    // when the database is built.
    return _autoMigrations
  }

  public override fun dao(): UserActivityEventDao = daoLazy.value
}
