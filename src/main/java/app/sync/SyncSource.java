/*
 * Declares loading remote pending items and saving a list of them as sync items.
 */
package app.sync;

import app.cache.PendingItem;
import app.cache.SyncItem;

import java.util.List;

import mr.h_2;
import mr.t_2;

public interface SyncSource {
    t_2<List<PendingItem>> loadPlaylists();

    h_2<SyncItem> saveAndSync(List<PendingItem> list);
}
