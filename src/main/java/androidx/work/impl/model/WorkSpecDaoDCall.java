/*
 * Stores a string, a WorkInfo.State and a second string. Invoke passes all three, in that order,
 * plus the connection to WorkSpecDao_Impl.d and returns its result.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;
import androidx.work.WorkInfo;

import kotlin.jvm.functions.Function1;

public final class WorkSpecDaoDCall implements Function1 {
    public final String key;
    public final WorkInfo.State state;
    public final String value;

    public WorkSpecDaoDCall(String key, WorkInfo.State state, String value) {

        this.key = key;
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1) {

        return WorkSpecDao_Impl.d(key,

                state,

                value, (SQLiteConnection) p1);
    }

}
