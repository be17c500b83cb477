/*
 * Pages through the user's VK audio list and stores each entry as a VKMigrationTrack row,
 * remembering in preferences how far it got. Each intent requests one page. The response callback
 * saves that page, decides which page comes next and queues another intent to this service, so
 * paging runs as a chain of intents. The page index, saved page and total count are fields shared
 * between onHandleIntent and the callback. When the service is destroyed it starts SyncVKService
 * to match the imported rows against the server.
 */
package com.app.services;

import android.app.IntentService;
import android.content.Intent;

import com.app.Logger;
import com.app.Track;
import com.app.h.AudioLoader;
import com.app.h.TrackRepository;
import com.app.model.VKMigrationTrack;
import com.app.tools.AppPrefs;
import com.app.tools.TrackDao;
import com.vk.sdk.api.c_2;
import com.vk.sdk.api.f;
import com.vk.sdk.api.g;
import com.vk.sdk.api.model.VKApiAudio;
import com.vk.sdk.api.model.VkAudioArray;

public class ImportVkService extends IntentService {
    private static final String TAG = ImportVkService.class.getName();

    private AudioLoader audioLoader;
    private boolean importDone = false;
    private int currentPage = 0;
    private int savedPage = 0;
    /**
     * Stays -1 until the first page response arrives, so onHandleIntent cannot detect the end of
     * the list before then.
     */
    private int totalCount = -1;
    /**
     * 20 per page once an import has finished, 500 while the first full import is still pending
     * (set in onCreate).
     */
    private int pageSize = 20;

    private f.a_2 pageCallback = new f.a_2() {
        @Override
        public void a(g response) {
            super.a(response);
            // the first response provides the total count, later pages are throttled
            if (totalCount == -1) {
                totalCount = ((VkAudioArray) response.d).a;
            } else {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            handleTrackPack(((VkAudioArray) response.d));
        }

        @Override
        public void a(c_2 error) {
            super.a(error);
            Logger.log(TAG, "onError: " + error.e);
        }
    };

    public ImportVkService() {
        super(ImportVkService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        audioLoader = AudioLoader.getInstance();
        importDone = AppPrefs.isVkImportDone(this);
        savedPage = AppPrefs.getVkImportPage(this);
        if (!importDone) {
            pageSize = 500;
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.log(TAG, "onHandleIntent: " + " thread " + Thread.currentThread().getName());
        // The end is reached when the pages already handled cover the total. With 1200 tracks and
        // 500 per page, pages 0, 1 and 2 are requested; at page 3, 1500 >= 1200, so the import is
        // marked done and no further page is requested.
        if (totalCount != -1 && currentPage * pageSize >= totalCount) {
            if (currentPage * pageSize >= totalCount && !importDone) {
                importDone = true;
                AppPrefs.setVkImportDone(this);
                Logger.log(TAG, "onHandleIntent: Достигли конца списка. Импорт завершен");
            }
        } else {
            requestPage(currentPage);
        }
    }

    @Override
    public void onDestroy() {
        // Sync starts only after this service stops, so the rows inserted during import are there
        // for it to pick up.
        startService(new Intent(this, SyncVKService.class));
        super.onDestroy();
    }

    private void handleTrackPack(VkAudioArray tracks) {
        boolean shouldGoNextPage;
        shouldGoNextPage = saveTracks(tracks);

        // No new rows on a finished import means nothing changed, and returning before the
        // startService below ends the chain of page requests.
        if (!shouldGoNextPage && importDone) {
            Logger.log(TAG, "handleTrackPack: изменений не найдено. Импорт завершен. Выходим");
            return;
        } else if (!shouldGoNextPage && savedPage > currentPage) {
            Logger.log(TAG, "handleTrackPack: изменений не найдено. Импорт не завершен. Последняя страница импорта " +
                    savedPage + " больше текущей " + currentPage);
            Logger.log(TAG, "handleTrackPack: перепрыгнем на новую страницу");
            currentPage = savedPage;
        } else if (!shouldGoNextPage && savedPage <= currentPage) {
            Logger.log(TAG, "handleTrackPack: изменения нет. Страница больше, чем последняя сохраненная. Импорт не завершен, увеличим страницу " + currentPage);
            currentPage++;
            savedPage = currentPage;
            AppPrefs.setVkImportPage(this, currentPage);
        } else if (shouldGoNextPage) {
            Logger.log(TAG, "handleTrackPack: произошли изменения, увеличим страницу " + currentPage);
            currentPage++;
            // The stored resume point only moves forward, never back to an earlier page.
            if (currentPage > savedPage) {
                AppPrefs.setVkImportPage(this, currentPage);
            }
        }

        startService(new Intent(this, ImportVkService.class));
    }

    private boolean saveTracks(VkAudioArray tracks) {
        boolean shouldGoNextPage = false;
        for (VKApiAudio audio : tracks) {
            VKMigrationTrack track = new VKMigrationTrack(audio);
            // The local id comes first from the repository lookup by VK ids and, when that gives
            // no positive id, from the DAO using the same two audio values.
            long trackId = findInnerId(audio.a(), audio.b);
            if (trackId <= 0) {
                trackId = TrackDao.getInstance().getInnerId(audio.a, audio.b);
            }
            track.setInnerID(trackId);
            // A page counts as changed when at least one insert returns something other than -1.
            if (TrackDao.getInstance().insertVkTrack(track) != -1) {
                shouldGoNextPage = true;
            }
        }
        return shouldGoNextPage;
    }

    private long findInnerId(long trackId, long ownerId) {
        long innerId = -1;
        Track track = TrackRepository.getInstance().findByVkId(trackId, ownerId);
        if (track != null && track.getId() > 0) {
            innerId = track.getId();
        }
        return innerId;
    }

    private void requestPage(int page) {
        Logger.log(TAG, "getTracks: page " + page + " count " + pageSize);
        audioLoader.loadTracks(page, pageSize, pageCallback);
    }

}
