/*
 * Static factory that has the module build the save-event use case from the context, the event DAO
 * and the app-start-time repository. It throws if the module returns null instead of a use case.
 */
package useractivity.di;

import android.content.Context;
import saveevent.SaveUserActivityEventUseCase;
import startup.AppStartTimeRepository;
import useractivity.UserActivityEventDao;

public final class SaveUseCaseProvider implements ok.e_2<SaveUserActivityEventUseCase> {
    public static SaveUserActivityEventUseCase provide(
            UserActivityModule instance,
            Context context,
            UserActivityEventDao dao,
            AppStartTimeRepository appStartTimeRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSaveUseCase(context, dao,
                appStartTimeRepository));
    }
}
