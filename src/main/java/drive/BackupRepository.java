/*
 * Contract for reading local backup items and applying a list of them back.
 */
package drive;

import java.util.List;

import app.cache.SyncItem;
import mr.m_2;

public interface BackupRepository<T> {
    m_2<T> getBackupData();

    mr.h_2<SyncItem> applyBackup(List<T> backupItemList);
}
