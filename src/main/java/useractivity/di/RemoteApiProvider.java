/*
 * Static factory that has the module create the remote activity API from a Retrofit instance, and
 * rejects null.
 */
package useractivity.di;

import retrofit2.Retrofit;
import app.activity.events.UserActivityApi;

public final class RemoteApiProvider implements ok.e_2<UserActivityApi> {
    public static UserActivityApi provide(UserActivityModule instance, Retrofit clock) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRemoteApi(clock));
    }
}
