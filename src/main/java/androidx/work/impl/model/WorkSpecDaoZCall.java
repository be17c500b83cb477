/*
 * Delays WorkSpecDao_Impl.z with one stored string until invoke provides the SQLiteConnection it
 * runs on.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class WorkSpecDaoZCall implements Function1 {
    public final String key;

    public WorkSpecDaoZCall(String key) {

        this.key = key;
    }

    @Override
    public final Object invoke(Object p1) {

        return WorkSpecDao_Impl.z(key, (SQLiteConnection) p1);
    }

}
