package component

import actions.Action
import actions.StringProvider
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.intentsender.ActivityResultRegistrar
import app.intentsender.IntentSenderLauncher
import app.update2.InAppUpdateManager
import app.update2.UpdatePreferencesStore
import completeupdate.GetCompleteUpdateTryDate
import completeupdate.SetCompleteUpdateTryDate
import dagger.Module
import dagger.Provides
import updatecheck.TrackRepository
import updatecheck.UpdateChecker
import updateinterval.UpdateIntervalProvider
import updatesettings.InAppUpdateEnabledUseCase
import usecase.GetLastAppStartTime

/** The in-app update feature's module: the update manager over the update preferences. */
@Module
class AppModule {

    @Provides
    fun provideTrackRepository(context: Context): TrackRepository = UpdatePreferencesStore(context)

    @Provides
    fun provideUpdateIntervalProvider(repository: TrackRepository) =
        UpdateIntervalProvider { repository.getUpdateInterval() }

    @Provides
    fun provideAction(repository: TrackRepository): Action = object : Action {
        override fun invoke() = repository.saveInAppUpdateShownDate()
    }

    @Provides
    fun provideStringProvider(repository: TrackRepository): StringProvider = object : StringProvider {
        override fun invoke() = repository.getInAppUpdateShownDate()
    }

    @Provides
    fun provideGetLastAppStartTime(repository: TrackRepository) =
        GetLastAppStartTime { repository.getLastStartTime() }

    @Provides
    fun provideSetCompleteUpdateTryDate(repository: TrackRepository) =
        SetCompleteUpdateTryDate { repository.saveCompleteUpdateShownDate() }

    @Provides
    fun provideGetCompleteUpdateTryDate(repository: TrackRepository) =
        GetCompleteUpdateTryDate { repository.getCompleteUpdateShownDate() }

    @Provides
    fun provideInAppUpdateEnabledUseCase(repository: TrackRepository) =
        InAppUpdateEnabledUseCase { repository.isInAppUpdateEnabled() }

    @Provides
    fun provideUpdateChecker(
        context: Context,
        intervalWhenNeedUpdate: UpdateIntervalProvider,
        setDateOfUpdateTry: Action,
        getDateOfUpdateTry: StringProvider,
        getLastAppStartTime: GetLastAppStartTime,
        setDateOfCompleteUpdateTry: SetCompleteUpdateTryDate,
        getDateOfCompleteUpdateTry: GetCompleteUpdateTryDate,
        getIsInAppUpdateEnabledUseCase: InAppUpdateEnabledUseCase,
    ): UpdateChecker = InAppUpdateManager(
        context, intervalWhenNeedUpdate, setDateOfUpdateTry, getDateOfUpdateTry, getLastAppStartTime,
        setDateOfCompleteUpdateTry, getDateOfCompleteUpdateTry, getIsInAppUpdateEnabledUseCase
    )

    @Provides
    fun provideIntentSenderLauncher(updateChecker: UpdateChecker): IntentSenderLauncher = object : IntentSenderLauncher {
        override fun launchIntentSender(context: Context?, activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>) =
            updateChecker.checkUpdatesOnResume(context, activityResultLauncher)
    }

    @Provides
    fun provideActivityResultRegistrar(updateChecker: UpdateChecker): ActivityResultRegistrar = object : ActivityResultRegistrar {
        override fun registerResultLauncher(activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>) =
            updateChecker.checkUpdates(activityResultLauncher)
    }
}
