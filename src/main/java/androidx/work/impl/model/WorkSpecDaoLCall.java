/*
 * Defers WorkSpecDao_Impl.l with one stored string until invoke supplies the SQLiteConnection to
 * run it against.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class WorkSpecDaoLCall implements Function1 {
    public final String key;

    public WorkSpecDaoLCall(String key) {

        this.key = key;
    }

    @Override
    public final Object invoke(Object p1) {

        return WorkSpecDao_Impl.l(key, (SQLiteConnection) p1);
    }

}
