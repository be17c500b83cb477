/*
 * Defers a call to RawWorkInfoDao_Impl.d, keeping its String, RoomRawQuery and DAO arguments until
 * invoke provides the SQLiteConnection.
 */
package androidx.work.impl.model;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class RawWorkInfoDaoDCall implements Function1 {
    public final String key;
    public final RoomRawQuery query;
    public final RawWorkInfoDao_Impl dao;

    public RawWorkInfoDaoDCall(String key, RoomRawQuery query, RawWorkInfoDao_Impl dao) {

        this.key = key;
        this.query = query;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object p1) {

        // The connection is the only input taken at call time. The other three arguments stay
        // fixed for every invocation of this object.
        return RawWorkInfoDao_Impl.d(key, query, dao,

                (SQLiteConnection) p1);
    }
}
