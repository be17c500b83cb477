/*
 * Keeps a string, a List and the DAO instance until invoke supplies an SQLiteConnection, then
 * forwards all four to WorkSpecDao_Impl.M.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WorkSpecDaoUpperMCall implements Function1 {
    public final String key;
    public final List items;
    public final WorkSpecDao_Impl dao;

    public WorkSpecDaoUpperMCall(String key, List items, WorkSpecDao_Impl dao) {

        this.key = key;
        this.items = items;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object p1) {

        // The List reference from the constructor is passed as it stands at call time.
        return WorkSpecDao_Impl.M(key,

                items, dao,

                (SQLiteConnection) p1);
    }



}
