/*
 * Stores a string and an int and forwards them, with the connection passed to invoke, to
 * WorkSpecDao_Impl.C.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class WorkSpecDaoCCall implements Function1 {
    public final String key;
    public final int count;

    public WorkSpecDaoCCall(String key, int count) {

        this.key = key;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p1) {

        return WorkSpecDao_Impl.C(key,

                count, (SQLiteConnection) p1);
    }

}
