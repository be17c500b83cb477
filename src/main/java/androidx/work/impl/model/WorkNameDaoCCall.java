/*
 * Carries the DAO instance and a WorkName into the static WorkNameDao_Impl.c, which receives them
 * together with the connection given to invoke.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class WorkNameDaoCCall implements Function1 {
    public final WorkNameDao_Impl dao;
    public final WorkName workName;

    public WorkNameDaoCCall(WorkNameDao_Impl dao, WorkName workName) {

        this.dao = dao;

        this.workName = workName;
    }

    @Override
    public final Object invoke(Object p1) {

        return WorkNameDao_Impl.c(dao, workName, (SQLiteConnection) p1);
    }

}
