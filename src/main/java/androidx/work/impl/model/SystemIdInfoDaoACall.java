/*
 * Stores two strings and an int so that, once invoke receives a connection, they are passed
 * unchanged to SystemIdInfoDao_Impl.a.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class SystemIdInfoDaoACall implements Function1 {
    public final String key;
    public final String value;
    public final int count;

    public SystemIdInfoDaoACall(String key, String value, int count) {

        this.key = key;
        this.value = value;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p1) {

        // The int keeps the value given at construction, and a non-connection argument fails the
        // cast before a is called.
        return SystemIdInfoDao_Impl.a(key,

                value, count,

                (SQLiteConnection) p1);
    }

}
