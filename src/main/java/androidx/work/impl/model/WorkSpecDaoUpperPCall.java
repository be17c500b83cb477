/*
 * Binds two strings and the DAO instance to WorkSpecDao_Impl.P. Invoke supplies the
 * SQLiteConnection and returns whatever P produces.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class WorkSpecDaoUpperPCall implements Function1 {
    public final String key;
    public final String value;
    public final WorkSpecDao_Impl dao;

    public WorkSpecDaoUpperPCall(String key, String value, WorkSpecDao_Impl dao) {

        this.key = key;
        this.value = value;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object p1) {

        // A failed cast to SQLiteConnection stops the call before P is reached.
        return WorkSpecDao_Impl.P(key,

                value, dao,

                (SQLiteConnection) p1);
    }



}
