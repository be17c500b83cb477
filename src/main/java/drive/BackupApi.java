/*
 * Declares the operations a connectable backup backend offers: preparing, restoring and fetching
 * backup items.
 */
package drive;

import java.util.List;

import mr.m_2;

public interface BackupApi<T, S> extends ConnectionApi{

    m_2<T> prepareBackup(List<S> pendingBackupItemList);

    mr.a_2 startRestore(List<T> backupItemList, String password);

    m_2<S> fetchBackupItems();

}
