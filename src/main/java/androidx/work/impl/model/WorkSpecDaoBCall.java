/*
 * Keeps the DAO instance and a WorkSpec so that the static WorkSpecDao_Impl.b receives both, plus
 * the connection that invoke is given.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class WorkSpecDaoBCall implements Function1 {
    public final WorkSpecDao_Impl dao;
    public final WorkSpec workSpec;

    public WorkSpecDaoBCall(WorkSpecDao_Impl dao, WorkSpec workSpec) {

        this.dao = dao;

        this.workSpec = workSpec;
    }

    @Override
    public final Object invoke(Object p1) {

        return WorkSpecDao_Impl.b(dao, workSpec, (SQLiteConnection) p1);
    }

}
