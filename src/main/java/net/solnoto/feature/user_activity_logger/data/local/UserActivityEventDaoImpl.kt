/*
 * Stores and reads UserActivityEvent rows in the `events` table through the given RoomDatabase.
 * The constructor builds two reusable statement adapters: one binds all seven columns for
 * insertion, and one binds only the id for deletion. insert and delete run those adapters inside
 * performSuspending on a connection taken from db. getAll prepares its own SELECT and rebuilds
 * each entity column by column. No state is kept beyond db and the two adapters.
 */
package net.solnoto.feature.user_activity_logger.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import useractivity.UserActivityEvent
import useractivity.UserActivityEventDao

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UserActivityEventDaoImpl(
  __db: RoomDatabase,
) : UserActivityEventDao {
  private val db: RoomDatabase

  private val insertAdapter: EntityInsertAdapter<UserActivityEvent>

  private val deleteOrUpdateAdapter: EntityDeleteOrUpdateAdapter<UserActivityEvent>
  init {
    this.db = __db
    this.insertAdapter = object : EntityInsertAdapter<UserActivityEvent>() {
      // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next AUTOINCREMENT id; for
      // example id 0 is stored as a fresh id, while id 5 is stored as 5. Because of OR ABORT, an
      // id that already exists fails the statement.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `events` (`id`,`event_state`,`session_id_in_ms`,`event_time_in_ms`,`internet_connection_rssi`,`place`,`place_clarification`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserActivityEvent) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.eventState)
        statement.bindLong(3, entity.sessionIdInMs)
        statement.bindLong(4, entity.eventTimeInMs)
        // The Int RSSI is widened to Long for binding and narrowed back with toInt() in getAll.
        statement.bindLong(5, entity.internetConnectionRssi.toLong())
        statement.bindText(6, entity.place)
        // place_clarification is the only nullable column, so a null value is bound as SQL NULL
        // instead of text.
        val _tmpPlaceClarification: String? = entity.placeClarification
        if (_tmpPlaceClarification == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPlaceClarification)
        }
      }
    }
    this.deleteOrUpdateAdapter = object : EntityDeleteOrUpdateAdapter<UserActivityEvent>() {
      // Rows are matched on id alone, so the other fields of the passed entity do not affect which
      // row is deleted.
      protected override fun createQuery(): String = "DELETE FROM `events` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserActivityEvent) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  /**
   * The flags request a writable connection inside a transaction, so all events from one call are
   * committed together or not at all; the returned list gives one row id per argument, in argument
   * order.
   */
  public override suspend fun insert(vararg userActivityEvents: UserActivityEvent): List<Long> =
      performSuspending(db, false, true) { _connection ->
    val _result: List<Long> = insertAdapter.insertAndReturnIdsList(_connection,
        userActivityEvents)
    _result
  }

  /**
   * The return value counts the rows actually removed; an event whose id matches no row adds 0.
   */
  public override suspend fun delete(vararg userActivityEvents: UserActivityEvent): Int =
      performSuspending(db, false, true) { _connection ->
    val _result: Int = deleteOrUpdateAdapter.handleMultiple(_connection, userActivityEvents)
    _result
  }

  public override suspend fun getAll(): List<UserActivityEvent> {
    val _sql: String = "SELECT * FROM events"
    // This is a read-only call without a transaction; an empty table yields an empty list.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before stepping, and a missing column
        // throws instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEventState: Int = getColumnIndexOrThrow(_stmt, "event_state")
        val _columnIndexOfSessionIdInMs: Int = getColumnIndexOrThrow(_stmt, "session_id_in_ms")
        val _columnIndexOfEventTimeInMs: Int = getColumnIndexOrThrow(_stmt, "event_time_in_ms")
        val _columnIndexOfInternetConnectionRssi: Int = getColumnIndexOrThrow(_stmt,
            "internet_connection_rssi")
        val _columnIndexOfPlace: Int = getColumnIndexOrThrow(_stmt, "place")
        val _columnIndexOfPlaceClarification: Int = getColumnIndexOrThrow(_stmt,
            "place_clarification")
        val _result: MutableList<UserActivityEvent> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserActivityEvent
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpEventState: String
          _tmpEventState = _stmt.getText(_columnIndexOfEventState)
          val _tmpSessionIdInMs: Long
          _tmpSessionIdInMs = _stmt.getLong(_columnIndexOfSessionIdInMs)
          val _tmpEventTimeInMs: Long
          _tmpEventTimeInMs = _stmt.getLong(_columnIndexOfEventTimeInMs)
          val _tmpInternetConnectionRssi: Int
          _tmpInternetConnectionRssi = _stmt.getLong(_columnIndexOfInternetConnectionRssi).toInt()
          val _tmpPlace: String
          _tmpPlace = _stmt.getText(_columnIndexOfPlace)
          val _tmpPlaceClarification: String?
          if (_stmt.isNull(_columnIndexOfPlaceClarification)) {
            _tmpPlaceClarification = null
          } else {
            _tmpPlaceClarification = _stmt.getText(_columnIndexOfPlaceClarification)
          }
          _item =
              UserActivityEvent(_tmpId,_tmpEventState,_tmpSessionIdInMs,_tmpEventTimeInMs,_tmpInternetConnectionRssi,_tmpPlace,_tmpPlaceClarification)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even when reading a row throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The DAO needs no type converters; this empty list is what the database implementation
     * registers for UserActivityEventDao.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
