/*
 * Delays WorkProgressDao_Impl.c with one stored string until invoke provides the SQLiteConnection
 * to pass alongside it.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class WorkProgressDaoCCall implements Function1 {
    public final String key;

    public WorkProgressDaoCCall(String key) {

        this.key = key;
    }

    @Override
    public final Object invoke(Object p1) {

        return WorkProgressDao_Impl.c(key, (SQLiteConnection) p1);
    }

}
