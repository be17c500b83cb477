/*
 * Captures two strings for WorkSpecDao_Impl.u, appending the SQLiteConnection from invoke as the
 * final argument.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class WorkSpecDaoLowerUCall implements Function1 {
    public final String key;
    public final String value;

    public WorkSpecDaoLowerUCall(String key, String value) {

        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1) {

        return WorkSpecDao_Impl.u(key,

                value, (SQLiteConnection) p1);
    }

}
