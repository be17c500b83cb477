/*
 * Carries a string and a long into a later call of WorkSpecDao_Impl.I, made when invoke receives
 * the SQLiteConnection.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class WorkSpecDaoICall implements Function1 {
    public final String key;
    public final long time;

    public WorkSpecDaoICall(String key, long time) {

        this.key = key;
        this.time = time;
    }

    @Override
    public final Object invoke(Object p1) {

        return WorkSpecDao_Impl.I(key,

                time, (SQLiteConnection) p1);
    }

}
