/*
 * Holds two strings until invoke supplies an SQLiteConnection, then calls WorkProgressDao_Impl.a
 * with all three and returns its result.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class WorkProgressDaoACall implements Function1 {
    public final String key;
    public final String value;

    public WorkProgressDaoACall(String key, String value) {

        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1) {

        return WorkProgressDao_Impl.a(key,

                value,

                (SQLiteConnection) p1);
    }
}
