/*
 * Defers a call to SystemIdInfoDao_Impl.c with one stored string until invoke supplies the
 * SQLiteConnection it runs on.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class SystemIdInfoDaoCCall implements Function1 {
    public final String key;

    public SystemIdInfoDaoCCall(String key) {

        this.key = key;
    }

    @Override
    public final Object invoke(Object p1) {

        return SystemIdInfoDao_Impl.c(key, (SQLiteConnection) p1);
    }

}
