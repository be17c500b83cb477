/*
 * Holds a string, a long and a second string. Invoke passes them in that order, followed by the
 * SQLiteConnection, to WorkSpecDao_Impl.s.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class WorkSpecDaoLowerSCall implements Function1 {
    public final String key;
    public final long time;
    public final String value;

    public WorkSpecDaoLowerSCall(String key, long time, String value) {

        this.key = key;
        this.time = time;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1) {

        // The long is passed as stored, and the cast rejects any argument that is not a
        // connection.
        return WorkSpecDao_Impl.s(key,

                time,

                value, (SQLiteConnection) p1);
    }

}
