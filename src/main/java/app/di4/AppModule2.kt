/*
 * Wires the track constraint rules, preference-backed stores and notification permission storage.
 * DefaultTrackConstraints gathers seven helpers built here from PurchaseManager,
 * SharedPreferences, SessionManager and StatusCheck. Several methods return their argument
 * unchanged, only narrowed to another interface. That lets readers and writers of explicit-content
 * settings and of notification permissions share one store object when the container gives one
 * instance. Two Classifier<ConstraintRules> methods and two ListStore<String> methods have
 * identical return types, so the container must be able to tell each pair apart.
 */
package app.di4

import android.content.SharedPreferences
import app.billing.PurchaseManager
import app.cipher.StatusCheck
import app.interactors.BillingStatusChecker
import app.notification2.NotificationPermissionStore
import app.notification2.PermissionReader
import app.notification2.PermissionStore
import app.notification2.PermissionWriter
import app.prefs.CachedListStore
import app.prefs.ExplicitConstraintSettings
import app.prefs.InMemoryListStore
import app.prefs.ListStore
import app.prefs.MutableListStore
import app.prefs.PrefsListStore
import app.prefs.PrefsProcessorStore
import app.prefs.ProcessorStore
import app.prefs.WriteableExplicitConstraintSettings
import app.track.constraint.Classifier
import app.track.constraint.CompositeTrackClassifier
import app.track.constraint.DefaultTrackConstraints
import app.track.constraint.OfflineRulesClassifier
import app.track.constraint.OfflineTrackFilter
import app.track.constraint.PlaceConstraintChecker
import app.track.constraint.PremiumDownloadRules
import app.track.constraint.RulesTierResolver
import app.track.constraint.TrackAllowedFilter
import app.track.constraint.TrackClassifier
import app.track.constraint.TrackConstraints
import app.track.constraint.TrackFilter
import app.track.constraint.TrackPlaceConstraint
import app.track.constraint.TrackPredicate
import app.track.viewtype.TrackViewTypeProvider
import taskmonitor.SessionManager
import net.solnoto.core.model.ConstraintRules
import net.solnoto.core.model.Track

class AppModule2 {

    /**
     * A new PrefsProcessorStore is made on each call. The sharing between provideSettingsInterface
     * and provideSettingsAccessor therefore depends on the container reusing one instance.
     */
    fun providePreferencesSettingsStorage(preferences: SharedPreferences): ProcessorStore {
        return PrefsProcessorStore(preferences)
    }

    fun provideExplicitContentHelper(
        settings: ExplicitConstraintSettings,
    ): TrackViewTypeProvider = TrackViewTypeProvider(settings)

    fun provideBillingAccessHelper(
        billingRepository: PurchaseManager
    ): TrackFilter = OfflineTrackFilter(billingRepository)

    /**
     * The TrackFilter built by provideBillingAccessHelper is combined with the permission reader
     * into one TrackAllowedFilter.
     */
    fun provideForegroundNotificationHelper(
        foregroundModeHelper: TrackFilter,
        readableRepository: PermissionReader,
    ): TrackPredicate = TrackAllowedFilter(foregroundModeHelper, readableRepository)

    fun provideOnlinePlaybackHelper(
        taskMonitor: SessionManager,
        billingRepository: PurchaseManager,
    ): Classifier<ConstraintRules> = RulesTierResolver(taskMonitor, billingRepository)

    /**
     * No return type is declared, so the binding's type is inferred as BillingStatusChecker.
     * provideTrackDownloadPremiumHelper consumes it under that type.
     */
    fun provideIsPremiumActiveUseCase(
        billingRepository: PurchaseManager
    ) = BillingStatusChecker(billingRepository)

    fun provideForegroundPlaybackHelper(
        billingRepository: PurchaseManager
    ): Classifier<ConstraintRules> = OfflineRulesClassifier(billingRepository)

    /**
     * Each call creates a fresh, empty InMemoryListStore that serves as the cache layer for
     * provideCachedPrefRepository.
     */
    fun provideCache(): MutableListStore = InMemoryListStore()

    fun provideCachedPrefRepository(
        prefRepo: @JvmSuppressWildcards ListStore<String>,
        cache: @JvmSuppressWildcards MutableListStore
    ): ListStore<String> = CachedListStore(prefRepo, cache)

    fun providePrefRepository(
        preferences: SharedPreferences
    ): ListStore<String> = PrefsListStore(preferences)

    fun provideSettingsInterface(
        settings: ProcessorStore
    ): ExplicitConstraintSettings {
        // Returns the same object, narrowed to read-only explicit-content settings.
        return settings
    }

    fun provideReadableRepository(
        repository: PermissionStore
    ): PermissionReader {
        // Exposes the permission store only through its reading interface. provideReadableAccessor
        // exposes the writing side of the same object.
        return repository
    }

    /**
     * TrackClassifier needs no constructor input, so a new one is made on each call.
     */
    fun provideRejectedByPossessorHelper(): TrackClassifier = TrackClassifier()

    fun provideReadableStorage(preferences: SharedPreferences): PermissionStore =
        NotificationPermissionStore(preferences)

    /**
     * The seven helpers are passed by position in this order, so reordering these parameters
     * changes which helper fills which constructor slot.
     */
    fun provideTrackConstraintHelper(
        trackDownloadPremiumHelper: PremiumDownloadRules,
        trackPlaybackHelper: Classifier<Track>,
        explicitContentHelper: TrackViewTypeProvider,
        foregroundModeHelper: TrackFilter,
        foregroundNotificationHelper: TrackPredicate,
        rejectedByPossessorHelper: TrackClassifier,
        trackPlaceConstraintHelper: TrackPlaceConstraint,
    ): TrackConstraints = DefaultTrackConstraints(
        trackDownloadPremiumHelper,
        trackPlaybackHelper,
        explicitContentHelper,
        foregroundModeHelper,
        foregroundNotificationHelper,
        rejectedByPossessorHelper,
        trackPlaceConstraintHelper,
    )

    fun provideTrackDownloadPremiumHelper(
        isPremiumActiveUseCase: BillingStatusChecker
    ): PremiumDownloadRules = PremiumDownloadRules(isPremiumActiveUseCase)

    fun provideTrackPlaceConstraintHelper(
        billingRepository: PurchaseManager,
        networkConnectionRepository: StatusCheck
    ): TrackPlaceConstraint = PlaceConstraintChecker(billingRepository, networkConnectionRepository)

    /**
     * Both arguments have the same type, so only their position separates the RulesTierResolver
     * from the OfflineRulesClassifier. Swapping them compiles without error but swaps their roles.
     */
    fun provideTrackPlaybackHelper(
        onlinePlaybackHelper: Classifier<ConstraintRules>,
        foregroundPlaybackHelper: Classifier<ConstraintRules>,
    ): Classifier<Track> = CompositeTrackClassifier(onlinePlaybackHelper, foregroundPlaybackHelper)

    fun provideSettingsAccessor(
        settings: ProcessorStore
    ): WriteableExplicitConstraintSettings {
        // Returns the same object as provideSettingsInterface, this time under the writeable
        // interface.
        return settings
    }

    fun provideReadableAccessor(
        repository: PermissionStore
    ): PermissionWriter {
        return repository
    }
}
