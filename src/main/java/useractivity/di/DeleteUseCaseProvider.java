/*
 * Static factory that has the module build the delete-event use case on the given DAO, and rejects
 * a null result.
 */
package useractivity.di;

import deleteevent.DeleteUserActivityEventUseCase;
import useractivity.UserActivityEventDao;

public final class DeleteUseCaseProvider implements ok.e_2<DeleteUserActivityEventUseCase> {
    public static DeleteUserActivityEventUseCase provide(UserActivityModule instance,
            UserActivityEventDao dao) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDeleteUseCase(dao));
    }
}
