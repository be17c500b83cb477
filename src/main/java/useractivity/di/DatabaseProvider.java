/*
 * Static factory that asks the module to create the event database from an Android context and
 * throws on a null result.
 */
package useractivity.di;

import android.content.Context;
import net.solnoto.feature.user_activity_logger.data.local.UserActivityEventDatabase;

public final class DatabaseProvider implements ok.e_2<UserActivityEventDatabase> {
    public static UserActivityEventDatabase provide(UserActivityModule instance, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
    }
}
