/*
 * Implements the backup API and listener contracts. connect and startRestore both return a_2.q
 * with a DriveApiException carrying "drive_api_connect". prepareBackup and fetchBackupItems return
 * m_2.D() without reading their arguments. onConnected and onActivityResult forward to the
 * optional listener.
 */
package drive;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.PendingItem;
import app.cache.SyncItem;

import java.util.List;

import mr.m_2;

public class DriveBackupApi implements BackupApi<SyncItem, PendingItem>, ConnectionApi.ConnectionListener {

    @Nullable
    private ConnectionListener listener;

    @Override
    public void onConnected() {
        if (listener != null) {
            listener.onConnected();
        }
    }

    @NonNull
    @Override
    public mr.a_2 connect(@Nullable Activity activity) {
        return mr.a_2.q(new DriveApiException("drive_api_connect"));
    }

    @NonNull
    @Override
    public m_2<SyncItem> prepareBackup(@NonNull List<PendingItem> pendingBackupItemList) {
        return m_2.D();
    }

    @Override
    public void onActivityResult(@NonNull Intent data) {
        if (listener != null) {
            listener.onActivityResult(data);
        }
    }

    @NonNull
    @Override
    public mr.a_2 startRestore(@NonNull List<SyncItem> backupItemList, @NonNull String password) {
        return mr.a_2.q(new DriveApiException("drive_api_connect"));
    }

    @NonNull
    @Override
    public m_2<PendingItem> fetchBackupItems() {
        return m_2.D();
    }
}
