/*
 * Pairs the DAO instance with a WorkTag so that the static WorkTagDao_Impl.a can use both once
 * invoke supplies the connection.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class WorkTagDaoACall implements Function1 {
    public final WorkTagDao_Impl dao;
    public final WorkTag workTag;

    public WorkTagDaoACall(WorkTagDao_Impl dao, WorkTag workTag) {

        this.dao = dao;

        this.workTag = workTag;
    }

    @Override
    public final Object invoke(Object p1) {

        return WorkTagDao_Impl.a(dao, workTag, (SQLiteConnection) p1);
    }

}
