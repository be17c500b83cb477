/*
 * Pairs the DAO instance with a SystemIdInfo so that the static SystemIdInfoDao_Impl.e can still
 * use that instance once invoke hands over the connection.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class SystemIdInfoDaoECall implements Function1 {
    public final SystemIdInfoDao_Impl dao;
    public final SystemIdInfo systemIdInfo;

    public SystemIdInfoDaoECall(SystemIdInfoDao_Impl dao, SystemIdInfo systemIdInfo) {

        this.dao = dao;
        this.systemIdInfo = systemIdInfo;
    }

    @Override
    public final Object invoke(Object p1) {

        return SystemIdInfoDao_Impl.e(dao, systemIdInfo, (SQLiteConnection) p1);
    }

}
