/*
 * Static factory that has the module build the event provider, via its get-use-case method, on the
 * given DAO, and rejects null.
 */
package useractivity.di;

import user.activity.UserActivityEventProvider;
import useractivity.UserActivityEventDao;

public final class GetUseCaseProvider implements ok.e_2<UserActivityEventProvider> {
    public static UserActivityEventProvider provide(UserActivityModule instance,
            UserActivityEventDao dao) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGetUseCase(dao));
    }
}
