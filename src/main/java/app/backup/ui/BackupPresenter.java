/*
 * Drives a backup and sync screen: handleResult attaches the ContentPresenter and shows the
 * current sync state, a click either starts the sync chain or turns sync off, and showLoading
 * detaches the view and disposes any running chain. startSync builds one chain from status steps
 * made by createAuthStep, authorization, the playlists from loadSyncItems, saveAndSync and
 * pushLocal, and ends in a success message or in showErrorMessage. The view field is shared by all
 * of these and must be set by handleResult before onClick, startSync or any chain callback uses
 * it.
 */
package app.backup.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import analytics2.EventLogger;

import app.analytics4.EventParams;
import app.cache.PendingItem;
import app.logging3.Logger2;
import app.sync.PlaylistSyncer;
import app.sync.SyncController;
import app.ui3.ContentPresenter;
import app.ui3.ContentView;

import free.solnoto.net.R;

import mr.t_2;
import mr.x_2;

import sr.f_2;

public class BackupPresenter implements ContentView {
    private final EventLogger analytics;
    /**
     * Null until handleResult assigns it and again after showLoading; onClick, startSync and
     * showErrorMessage use it without a null check.
     */
    private ContentPresenter view;
    private dagger.Lazy<SyncController> syncClientProvider;
    private final Resources resources;
    /**
     * Holds the subscription made by startSync; handleResult acts only while this is empty, and
     * showLoading empties it.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public BackupPresenter(dagger.Lazy<SyncController> syncClientProvider, Resources resources, EventLogger analytics) {
        this.syncClientProvider = syncClientProvider;
        this.resources = resources;
        this.analytics = analytics;
    }

    /**
     * For two or more playlists, or a single one whose name lacks PlaylistSyncer.deviceName, the
     * list goes to view.fetchItems, so a view must be attached when the function runs.
     */
    private t_2<List<PendingItem>> loadSyncItems() {
        return this.syncClientProvider.get().loadPlaylists().l(new f_2<List<PendingItem>, x_2<List<PendingItem>>>() {
            @Override
            public x_2<List<PendingItem>> apply(List<PendingItem> list) throws Exception {
                // an empty list, or a single item matching PlaylistSyncer.deviceName, is passed through unchanged
                return (list.size() == 0 || (list.size() == 1 && list.get(0).getName().contains(PlaylistSyncer.deviceName))) ? t_2.p(list) : BackupPresenter.this.view.fetchItems(list);
            }
        });
    }

    private void showErrorMessage(Throwable th) {
        String reason;
        String message = th.getMessage();
        // A null or empty message falls back to the timeout text; otherwise the message must match
        // a key below exactly, case included.
        if (TextUtils.isEmpty(message)) {
            reason = this.resources.getString(R.string.backup_timeout_error);
        } else {
            message.getClass();
            switch (message) {
                case "drive_api_connect":
                    reason = this.resources.getString(R.string.backup_api_connect_error);
                    break;
                case "network_error":
                    reason = this.resources.getString(R.string.backup_network_error);
                    break;
                case "send_intent":
                    reason = this.resources.getString(R.string.auth_error);
                    break;
                case "folder_search":
                    reason = this.resources.getString(R.string.backup_folder_error);
                    break;
                case "folder_create":
                    reason = this.resources.getString(R.string.backup_folder_create_error);
                    break;
                case "create_file":
                    reason = this.resources.getString(R.string.backup_file_create_error);
                    break;
                case "file_error":
                    reason = this.resources.getString(R.string.backup_file_error);
                    break;
                case "IO_error":
                    reason = this.resources.getString(R.string.message_sync_error);
                    break;
                // Any other message, such as "io_error" with different case, gets the
                // unknown-error text.
                default:
                    reason = this.resources.getString(R.string.backup_unknown_error);
                    break;
            }
        }
        // The chosen reason fills the backup_connection_error format with the default locale; a
        // "network_error" message, for example, yields that format holding the
        // backup_network_error text, under the backup_error title.
        this.view.showError(this.resources.getString(R.string.backup_error), String.format(Locale.getDefault(), this.resources.getString(R.string.backup_connection_error), reason));
    }

    private void showSyncState(boolean turnSyncOn) {
        // Turning on was requested while sync is off, so the sync chain starts instead of the
        // texts being updated.
        if (turnSyncOn && !this.syncClientProvider.get().isEnabled()) {
            startSync();
            return;
        }
        // The active-sync texts are the defaults and are replaced below when the controller
        // reports sync disabled; with turnSyncOn true and sync already on, the active texts are
        // shown.
        String title = this.resources.getString(R.string.backup_active_sync_title);
        String description = this.resources.getString(R.string.backup_active_sync_description);
        String buttonText = this.resources.getString(R.string.backup_disable_sync_button);
        if (!this.syncClientProvider.get().isEnabled()) {
            title = this.resources.getString(R.string.backup_not_active_sync_title);
            description = this.resources.getString(R.string.backup_not_active_sync_description);
            buttonText = this.resources.getString(R.string.backup_sync_button);
        }
        this.view.saveValues(title, description, buttonText, false);
    }

    private mr.a_2 createAuthStep(final String str) {
        // The view is read inside call(), so buildRequest uses the view attached when the Callable
        // runs, not the one attached when the step was built.
        return mr.a_2.k(new Callable<mr.e_2>() {
            @Override
            public mr.e_2 call() throws Exception {
                return BackupPresenter.this.view.buildRequest(str);
            }
        });
    }

    private void startSync() {
        SyncController syncController = this.syncClientProvider.get();
        // Filled by the accept callback below; saveAndSync receives this same list object while it
        // is still empty, so it sees the items only if it reads the list after that callback has
        // run.
        final List pendingItems = new ArrayList();
        final String successTitle = this.resources.getString(R.string.backup_success);
        // holds the message shown once the chain finishes
        final String[] resultMessage = new String[1];
        // The arguments createAuthStep, checkAndAuthorize, loadSyncItems, saveAndSync and
        // pushLocal are all evaluated now, while the chain is built, so the view's activity and
        // the controller must be available at this point.
        this.disposables.add(createAuthStep(this.resources.getString(R.string.backup_auth)).i(syncController.checkAndAuthorize(this.view.getActivity())).i(createAuthStep(this.resources.getString(R.string.backup_get_sections_and_data))).f(loadSyncItems()).i(new sr.e_2<List<PendingItem>>() {
            @Override
            public void accept(List<PendingItem> list) throws Exception {
                pendingItems.addAll(list);
            }
        }).z().i(createAuthStep(this.resources.getString(R.string.backup_sync_in_progress))).d(syncController.saveAndSync(pendingItems)).e(new sr.a_2() {
            // This action and the consumer below each write a different text into resultMessage;
            // the value written last is the one shown on completion.
            @Override
            public void run() throws Exception {
                resultMessage[0] = BackupPresenter.this.resources.getString(R.string.backup_active_sync_description);
            }
        }).g(new sr.e_2<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                String str = BackupPresenter.this.resources.getString(R.string.backup_success_description) + "\n\n" + BackupPresenter.this.resources.getString(R.string.backup_active_sync_description);
                resultMessage[0] = str;
            }
        }).k().i(createAuthStep(this.resources.getString(R.string.backup_saving_data))).i(syncController.pushLocal()).A(new sr.a_2() {
            @Override
            public void run() throws Exception {
                // If neither writer has run, resultMessage[0] is still null when it is shown.
                BackupPresenter.this.view.showError(successTitle, resultMessage[0]);
            }
        }, new sr.e_2<Throwable>() {
            @Override
            public void accept(Throwable th) throws Exception {
                // The wrapped copy goes only to the log; showErrorMessage reads the original
                // throwable, so its message still matches the keys.
                Logger2.logException(this, new Exception(th));
                BackupPresenter.this.showErrorMessage(th);
            }
        }));
    }

    @Override
    public void showLoading() {
        // Clearing disposes the running chain and empties the composite, which lets the next
        // handleResult attach a view again.
        this.disposables.clear();
        this.view = null;
    }

    @Override
    public void hideLoading() {
        // Guarded because showLoading may already have set the view to null.
        ContentPresenter contentPresenter = this.view;
        if (contentPresenter != null) {
            contentPresenter.showError(this.resources.getString(R.string.backup_error), this.resources.getString(R.string.auth_error));
        }
    }

    @Override
    public void handleResult(ContentPresenter contentPresenter, Intent intent) {
        // Ignored once startSync has added a subscription, until showLoading clears it.
        if (this.disposables.size() == 0) {
            this.view = contentPresenter;
            // The extra defaults to false, so an intent without it only shows the current state.
            showSyncState(intent.getBooleanExtra("turnSyncPermissionOn", false));
        }
    }

    @Override
    public void onClick(View view) {
        SyncController syncController = this.syncClientProvider.get();
        // Sync off: log action "on" and start the chain. Sync on: log "off", disable it, then show
        // the not-active texts with the enable button.
        if (!syncController.isEnabled()) {
            EventParams eventParams = new EventParams();
            eventParams.putParam("action", "on");
            this.analytics.logEventWithParameters("backup_button_click", eventParams);
            startSync();
            return;
        }
        EventParams eventParams = new EventParams();
        eventParams.putParam("action", "off");
        this.analytics.logEventWithParameters("backup_button_click", eventParams);
        syncController.disable();
        this.view.showDialog(this.resources.getString(R.string.backup_not_active_sync_title), this.resources.getString(R.string.backup_not_active_sync_description), this.resources.getString(R.string.backup_sync_button));
    }
}
