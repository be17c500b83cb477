package com.app.backup.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.App;

import java.util.ArrayList;
import java.util.List;

import app.backup.BackupPermissionStore;
import app.backup.ui.BackupPresenter;
import app.backup.ui2.BackupDeviceAdapter;
import app.backup.ui2.BackupWindowInsetsListener;
import app.cache.PendingItem;
import app.cache.TrackCursorCache;
import app.cipher.ContextStatusCheck;
import app.cipher.TrackDatabase;
import app.sync.PlaylistSyncer;
import app.ui3.ContentPresenter;
import app.ui3.ContentView;
import drive.BackupDatabaseStore;
import drive.ContentValuesFactory;
import drive.ConnectionApi;
import drive.DriveBackupApi;
import free.solnoto.net.R;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import mr.t_2;

/**
 * Backup settings screen: shows whether playlist sync is on and turns it on or off through its
 * presenter. The extra "turnSyncPermissionOn" starts the sync at once.
 */
public class BackupSettingActivity extends AppCompatActivity implements ContentPresenter {

    private ContentView presenter;
    @Nullable
    private ConnectionApi.ConnectionListener fileResultHandler;

    private TextView titleView;
    private TextView descriptionView;
    private TextView progressView;
    private ProgressBar progressBar;
    private Button syncButton;

    public void setPresenter(ContentView presenter) {
        this.presenter = presenter;
    }

    public void setFileResultHandler(ConnectionApi.ConnectionListener fileResultHandler) {
        this.fileResultHandler = fileResultHandler;
    }

    /**
     * Pads the screen by the system bars and consumes them.
     */
    public static WindowInsetsCompat applySystemBarInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_setting);
        View root = findViewById(R.id.backup_root);
        ViewCompat.setOnApplyWindowInsetsListener(root, new BackupWindowInsetsListener());
        titleView = findViewById(R.id.backup_title);
        descriptionView = findViewById(R.id.backup_description);
        progressView = findViewById(R.id.backup_progress_text);
        progressBar = findViewById(R.id.backup_progress);
        syncButton = findViewById(R.id.backup_sync_button);
        if (presenter == null) {
            createPresenter();
        }
        syncButton.setOnClickListener(presenter);
        presenter.handleResult(this, getIntent());
    }

    /**
     * The sync chain as the app builds it: the Drive backup API, the local backup store over the
     * track database and the permission flag in the app's preferences.
     */
    private void createPresenter() {
        Context app = getApplicationContext();
        DriveBackupApi api = new DriveBackupApi();
        fileResultHandler = api;
        BackupDatabaseStore store = new BackupDatabaseStore(TrackDatabase.getInstance(app),
                new TrackCursorCache(), getContentResolver(), new ContentValuesFactory());
        PlaylistSyncer syncer = new PlaylistSyncer(
                new BackupPermissionStore(app.getSharedPreferences(app.getPackageName() + "_preferences", MODE_PRIVATE)),
                api, store, new ContextStatusCheck(app));
        presenter = new BackupPresenter(() -> syncer, getResources(), ((App) getApplication()).getAnalytics());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null && fileResultHandler != null) {
            fileResultHandler.onActivityResult(data);
        } else {
            presenter.hideLoading();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a running sync chain and lets the presenter drop this screen.
        presenter.showLoading();
        super.onDestroy();
    }

    private void showState(String title, String description, String button) {
        progressBar.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        titleView.setText(title);
        descriptionView.setText(description);
        syncButton.setText(button);
        syncButton.setEnabled(true);
    }

    @Override
    public void saveValues(String title, String description, String button, boolean showDialog) {
        showState(title, description, button);
        if (showDialog) {
            showError(title, description);
        }
    }

    @Override
    public void showError(String title, String message) {
        progressBar.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        syncButton.setEnabled(true);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showDialog(String title, String description, String button) {
        showState(title, description, button);
    }

    /**
     * A step of the sync: shows its text under the progress bar on the main thread.
     */
    @Override
    public mr.a_2 buildRequest(String text) {
        return mr.a_2.k(() -> Completable.fromAction(() -> {
            progressBar.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            progressView.setText(text);
            syncButton.setEnabled(false);
        }).subscribeOn(AndroidSchedulers.mainThread()));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Lets the user pick the devices whose backups are restored; cancelling restores none.
     */
    @Override
    public t_2<List<PendingItem>> fetchItems(List<PendingItem> items) {
        return t_2.d(() -> Single.<List<PendingItem>>create(emitter -> {
            BackupDeviceAdapter adapter = new BackupDeviceAdapter(items);
            RecyclerView list = new RecyclerView(this);
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(adapter);
            new AlertDialog.Builder(this)
                    .setView(list)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> emitter.onSuccess(adapter.getSelectedDevices()))
                    .setOnCancelListener(dialog -> emitter.onSuccess(new ArrayList<>()))
                    .show();
        }).subscribeOn(AndroidSchedulers.mainThread()));
    }
}
