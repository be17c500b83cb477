/*
 * Static setters that install collaborators into a DownloadService from outside it, one method per
 * field. Each call is a plain assignment with no null check, so the value passed last is the one
 * the service holds. Parameter and field names differ in places: the purchase manager goes to
 * billingRepository, the job runner to downloadRepository, and the Ranker to trackDownloadHelper.
 */
package app.download;

import androidx.documentfile.provider.DocumentFile;

import com.app.download.DownloadService;

import app.billing.PurchaseManager;
import app.data.track.TrackRepository;
import app.logging3.AppLogger;
import app.track.constraint.Ranker;

import net.solnoto.core.model.ConstraintRules;

public final class DownloadServiceInjector {
    public static void injectBillingRepository(DownloadService downloadService, PurchaseManager purchaseManager) {
        downloadService.billingRepository = purchaseManager;
    }

    public static void injectDownloadRepository(DownloadService downloadService, DownloadJobRunner downloadJobRunner) {
        downloadService.downloadRepository = downloadJobRunner;
    }

    public static void injectFileCreateHelperProvider(DownloadService downloadService, DocumentFileCreator fileCreateHelperProvider) {
        downloadService.fileCreateHelperProvider = fileCreateHelperProvider;
    }

    public static void injectStreamOpener(DownloadService downloadService, DocumentWriterFactory<TransformingOutputStream, DocumentFile> streamOpener) {
        downloadService.streamOpenerProvider = streamOpener;
    }

    public static void injectTrackDownloadHelper(DownloadService downloadService, Ranker<ConstraintRules> trackDownloadHelper) {
        downloadService.trackDownloadHelper = trackDownloadHelper;
    }

    public static void injectTrackRepository(DownloadService downloadService, TrackRepository trackRepository) {
        downloadService.trackRepository = trackRepository;
    }

    public static void injectAppLogger(DownloadService downloadService, AppLogger appLogger) {
        downloadService.solnotoLogger = appLogger;
    }
}
