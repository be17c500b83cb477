/*
 * Two static helpers that each pass one dependency to the backup settings activity: a connection
 * listener becomes its file result handler, and a content view becomes its presenter.
 */
package app.backup.ui2;

import app.ui3.ContentView;

import com.app.backup.presentation.view.BackupSettingActivity;

import drive.ConnectionApi;

public final class BackupSettingsNavigator {
    public static void applyBackupState(BackupSettingActivity backupSettingActivity, ConnectionApi.ConnectionListener connectionListener) {
        backupSettingActivity.setFileResultHandler(connectionListener);
    }

    public static void applyRestoreState(BackupSettingActivity backupSettingActivity, ContentView contentView) {
        backupSettingActivity.setPresenter(contentView);
    }
}
