/*
 * Binds two strings now and forwards them, with the connection later passed to invoke, to
 * SystemIdInfoDao_Impl.b. The result of b becomes the function's result.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class SystemIdInfoDaoBCall implements Function1 {
    public final String key;
    public final String value;

    public SystemIdInfoDaoBCall(String key, String value) {

        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1) {

        return SystemIdInfoDao_Impl.b(key,

                value, (SQLiteConnection) p1);
    }

}
