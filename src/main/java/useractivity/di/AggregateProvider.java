/*
 * Static factory that hands seven collaborators to the module's event-repository method: the save,
 * send and delete use cases, the event provider, the settings, and the last-send-time and
 * app-start-time repositories. It returns the resulting event tracker.
 */
package useractivity.di;

import analytics.EventTracker;
import deleteevent.DeleteUserActivityEventUseCase;
import app.activity.events.LastSendTimeRepository;
import app.activity.prefs.UserActivitySettings;
import user.activity.UserActivityEventProvider;
import saveevent.SaveUserActivityEventUseCase;
import sendevent.SendUserActivityEventUseCase;
import startup.AppStartTimeRepository;

public final class AggregateProvider implements ok.e_2<EventTracker> {
    public static EventTracker provide(UserActivityModule instance,
            SaveUserActivityEventUseCase saveUseCase,
            SendUserActivityEventUseCase sendUseCase,
            DeleteUserActivityEventUseCase deleteUseCase,
            UserActivityEventProvider eventProvider,
            UserActivitySettings settings,
            LastSendTimeRepository lastSendTimeRepository,
            AppStartTimeRepository appStartTimeRepository) {
        // checkNotNullFromProvides throws when the module method returns null, so callers never
        // receive a null tracker from here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUserActivityEventRepository(saveUseCase,
                sendUseCase, deleteUseCase, eventProvider, settings, lastSendTimeRepository,
                appStartTimeRepository));
    }
}
