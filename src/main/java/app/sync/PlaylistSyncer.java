/*
 * Ties a BackupApi, a local BackupRepository, a network StatusCheck and a backup-permission flag
 * into the steps of SyncController. checkAndAuthorize joins a network check with an api connect;
 * saveAndSync passes pending items through prepareBackup into store.applyBackup and sets the flag
 * from both callbacks attached to the result. pushLocal reads the store's backup data and, through
 * SyncListMapper and uploadChanges, connects again and starts a restore tagged with this device's
 * name. isEnabled and disable read and clear the same flag that saveAndSync sets.
 */
package app.sync;

import android.app.Activity;
import android.os.Build;

import app.backup.BackupPermissionGate.BackupPermissionWriter;
import app.cache.PendingItem;
import app.cache.SyncItem;
import app.cipher.StatusCheck;

import drive.BackupApi;
import drive.BackupRepository;
import drive.DriveApiException;

import java.util.List;

import mr.h_2;
import mr.l_2;
import mr.t_2;

import sr.e_2;
import sr.f_2;

public class PlaylistSyncer implements SyncController {
    /**
     * Built once in the static block below and passed to every restore.
     */
    public static final String deviceName;
    private final StatusCheck network;
    private final BackupApi<SyncItem, PendingItem> api;
    private final BackupPermissionWriter settings;
    private final BackupRepository<SyncItem> store;

    public PlaylistSyncer(BackupPermissionWriter settings, BackupApi<SyncItem, PendingItem> api, BackupRepository<SyncItem> store, StatusCheck network) {
        this.api = api;
        this.store = store;
        this.settings = settings;
        this.network = network;
    }

    /**
     * Sets the flag isEnabled reads, so saveAndSync switches sync on.
     */
    private void markSyncNeeded() {
        this.settings.setBackupPermissionGranted(true);
    }

    /**
     * Availability is read when this method runs, while checkAndAuthorize builds its chain, not
     * later; the result is mr.a_2.g() or mr.a_2.q with a DriveApiException named network_error.
     */
    private mr.a_2 checkNetwork() {
        boolean available = this.network.isAvailable();
        return available ? mr.a_2.g() : mr.a_2.q(new DriveApiException("network_error"));
    }

    private mr.a_2 authorize(Activity activity) {
        mr.a_2 openSession = api.connect(activity);
        return openSession.u(is.a_2.b());
    }

    private h_2<SyncItem> fetchRemote(List<PendingItem> list) {
        f_2<List<SyncItem>, l_2<SyncItem>> mapper = new f_2<List<SyncItem>, l_2<SyncItem>>() {
            @Override
            public l_2<SyncItem> apply(List<SyncItem> list) throws Exception {
                return store.applyBackup(list);
            }
        };
        // The mapper hands each list from prepareBackup to store.applyBackup.
        return api.prepareBackup(list).q0().n(mapper).t(is.a_2.b()).n(pr.a_2.a());
    }

    @Override
    public t_2<List<PendingItem>> loadPlaylists() {
        return api.fetchBackupItems().q0().w(is.a_2.b()).r(pr.a_2.a());
    }

    @Override
    public h_2<SyncItem> saveAndSync(List<PendingItem> list) {
        return fetchRemote(list).g(new e_2<SyncItem>() {
            @Override
            public void accept(SyncItem syncItem) throws Exception {
                markSyncNeeded();
            }
        }).e(new sr.a_2() {
            @Override
            public void run() throws Exception {
                markSyncNeeded();
            }
        }).t(is.a_2.b()).n(pr.a_2.a());
    }

    @Override
    public mr.a_2 checkAndAuthorize(Activity activity) {
        mr.a_2 checkNet = checkNetwork();
        // Both parts are created before mr.a_2.h joins them, so api.connect(activity) is called
        // here even when the network is unavailable.
        mr.a_2 authCompletion = authorize(activity);
        return mr.a_2.h(checkNet, authCompletion).C(is.a_2.b()).u(pr.a_2.a());
    }

    @Override
    public boolean isEnabled() {
        return this.settings.isBackupPermissionGranted();
    }

    @Override
    public mr.a_2 pushLocal() {
        return this.store.getBackupData().q0().m(new SyncListMapper(this)).C(is.a_2.b()).u(pr.a_2.a());
    }

    @Override
    public void disable() {
        this.settings.setBackupPermissionGranted(false);
    }

    static {
        // Joins manufacturer and model with an underscore and turns every non-word character into
        // _; manufacturer A B and model C-1 give A_B_C_1.
        deviceName = (Build.MANUFACTURER + "_" + Build.MODEL).replaceAll("[^\\w]", "_");
    }

    /**
     * Static so SyncListMapper can call it: connects with a null activity, then chains
     * startRestore for the list and deviceName onto that connection through i.
     */
    public static mr.e_2 uploadChanges(PlaylistSyncer playlistSyncer, List list) {
        mr.a_2 openSession = playlistSyncer.api.connect(null);
        return openSession.i(playlistSyncer.api.startRestore(list, deviceName));
    }
}
