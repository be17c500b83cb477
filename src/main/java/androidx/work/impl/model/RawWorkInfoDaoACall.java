/*
 * Binds a RawWorkInfoDao_Impl and an SQLiteConnection into a one-argument Kotlin function, so that
 * a caller holding only an ArrayMap can run RawWorkInfoDao_Impl.a with them.
 */
package androidx.work.impl.model;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class RawWorkInfoDaoACall implements Function1 {
    public final RawWorkInfoDao_Impl dao;
    public final SQLiteConnection connection;

    public RawWorkInfoDaoACall(RawWorkInfoDao_Impl dao, SQLiteConnection connection) {

        this.dao = dao;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object p1) {

        // An argument that is not an ArrayMap fails the cast before a runs.
        return RawWorkInfoDao_Impl.a(dao, connection, (ArrayMap) p1);
    }

}
