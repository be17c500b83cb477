/*
 * Keeps a string, a Data and a second string until invoke provides an SQLiteConnection. All four
 * then go to WorkSpecDao_Impl.R, and its result is returned.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;
import androidx.work.Data;

import kotlin.jvm.functions.Function1;

public final class WorkSpecDaoRCall implements Function1 {
    public final String key;
    public final Data input;
    public final String value;

    public WorkSpecDaoRCall(String key, Data input, String value) {

        this.key = key;
        this.input = input;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1) {

        // The Data object is the same one given to the constructor.
        return WorkSpecDao_Impl.R(key,

                input,

                value, (SQLiteConnection) p1);
    }

}
