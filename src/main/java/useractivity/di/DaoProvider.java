/*
 * Static factory that asks the module for the event DAO of the given database and throws if the
 * module returns null.
 */
package useractivity.di;

import net.solnoto.feature.user_activity_logger.data.local.UserActivityEventDatabase;
import useractivity.UserActivityEventDao;

public final class DaoProvider implements ok.e_2<UserActivityEventDao> {
    public static UserActivityEventDao provide(UserActivityModule instance,
            UserActivityEventDatabase db) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDao(db));
    }
}
