/*
 * Binds two strings to WorkSpecDao_Impl.F. The connection given to invoke is appended as the last
 * argument, and F's result is returned.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class WorkSpecDaoFCall implements Function1 {
    public final String key;
    public final String value;

    public WorkSpecDaoFCall(String key, String value) {

        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1) {

        return WorkSpecDao_Impl.F(key,

                value, (SQLiteConnection) p1);
    }
}
