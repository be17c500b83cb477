/*
 * Builds the user-activity component. The builder requires the external dependencies, supplies a
 * default module, and yields an implementation that assembles objects on demand through static
 * provider classes. The context feeds the database, its DAO and the preferences. The preferences
 * in turn feed the config, the settings and the last-send-time repository, while Retrofit and a
 * logger feed the remote API, data source and repository. The component caches nothing, so every
 * call rebuilds its whole chain, and getTracker combines the save, send, delete and read branches
 * with the settings and both time repositories.
 */
package useractivity.di;

import analytics.AnalyticsConfig;
import analytics.EventTracker;
import deleteevent.DeleteUserActivityEventUseCase;
import app.activity.events.LastSendTimeRepository;
import app.activity.events.RemoteDataSource;
import app.activity.events.RemoteRepository;
import app.activity.events.UserActivityApi;
import net.solnoto.feature.user_activity_logger.data.local.UserActivityEventDatabase;
import app.activity.prefs.UserActivityPreferences;
import app.activity.prefs.UserActivitySettings;
import user.activity.UserActivityEventProvider;
import saveevent.SaveUserActivityEventUseCase;
import sendevent.SendUserActivityEventUseCase;
import useractivity.UserActivityEventDao;

public final class UserActivityComponentFactory {
    public static UserActivityComponentBuilder builder() {
        return new UserActivityComponentBuilder();
    }

    public static final class UserActivityComponentBuilder {
        private UserActivityModule module;
        private UserActivityDependencies dependencies;

        private UserActivityComponentBuilder() {
        }

        public UserActivityLoggerComponent build() {
            // Nothing in the builder assigns the module, so the first build makes a default one
            // and later builds reuse it.
            if (module == null) {
                module = new UserActivityModule();
            }
            // Throws when setDependencies was not called, because the context, Retrofit, logger,
            // client info and app-start time all come only from it.
            dagger.internal.Preconditions.checkBuilderRequirement(dependencies, UserActivityDependencies.class);
            return new UserActivityComponentImpl(module, dependencies);
        }

        public UserActivityComponentBuilder setDependencies(
                UserActivityDependencies userActivityDependencies) {
            // A null argument is rejected here at set time, before build is ever reached.
            dependencies = dagger.internal.Preconditions.checkNotNull(userActivityDependencies);
            return this;
        }
    }

    private static final class UserActivityComponentImpl extends UserActivityLoggerComponent {
        private final UserActivityComponentImpl componentImpl;

        private final UserActivityModule module;
        private final UserActivityDependencies userActivityDependencies;

        UserActivityComponentImpl(
                UserActivityModule userActivityModuleParam,
                UserActivityDependencies dependenciesParam) {
            componentImpl = this;
            module = userActivityModuleParam;
            userActivityDependencies = dependenciesParam;

        }

        /**
         * Each call goes back to the module with the dependencies' context, and a null context
         * fails this component check.
         */
        UserActivityEventDatabase provideDatabase() {
            return DatabaseProvider.provide(module,
                    dagger.internal.Preconditions.checkNotNullFromComponent(userActivityDependencies.getContext()));
        }

        /**
         * The DAO comes from a database built during this same call, never from one kept by the
         * component.
         */
        UserActivityEventDao provideDao() {
            return DaoProvider.provide(module, provideDatabase());
        }

        UserActivityPreferences providePreferences() {
            return PreferencesProvider.provide(module,
                    dagger.internal.Preconditions.checkNotNullFromComponent(userActivityDependencies.getContext()));
        }

        /**
         * The config is built from freshly created preferences through the module's storage
         * method.
         */
        @Override
        public AnalyticsConfig getConfig() {
            return AnalyticsConfigProvider.provide(module, providePreferences());
        }

        DeleteUserActivityEventUseCase provideDeleteUseCase() {
            return DeleteUseCaseProvider.provide(module, provideDao());
        }

        UserActivityEventProvider provideGetUseCase() {
            return GetUseCaseProvider.provide(module, provideDao());
        }

        LastSendTimeRepository provideLastSendTimeRepository() {
            return LastSendTimeRepositoryProvider.provide(module, providePreferences());
        }

        /**
         * Takes the context, a DAO from a new database chain, and the app-start-time repository. A
         * null from either dependency getter fails here.
         */
        SaveUserActivityEventUseCase provideSaveUseCase() {
            return SaveUseCaseProvider.provide(module,
                    dagger.internal.Preconditions.checkNotNullFromComponent(userActivityDependencies.getContext()),
                    provideDao(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(userActivityDependencies.getAppStartTimeRepository()));
        }

        /**
         * Runs the remote chain: Retrofit into the API, the API plus the logger into the data
         * source, then into the repository, and finally adds the client info.
         */
        SendUserActivityEventUseCase provideSendUseCase() {
            return SendUseCaseProvider.provide(module, provideRemoteRepository(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(userActivityDependencies.getClientInfo()));
        }

        UserActivitySettings provideSettings() {
            return SettingsProvider.provide(module, providePreferences());
        }

        UserActivityApi provideRemoteApi() {
            return RemoteApiProvider.provide(module,
                    dagger.internal.Preconditions.checkNotNullFromComponent(userActivityDependencies.getRetrofit()));
        }

        RemoteDataSource provideRemoteDataSource() {
            return RemoteDataSourceProvider.provide(module, provideRemoteApi(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(userActivityDependencies.getLogger()));
        }

        RemoteRepository provideRemoteRepository() {
            return RemoteRepositoryProvider.provide(module, provideRemoteDataSource());
        }

        /**
         * One call builds three DAO chains, for save, delete and read, so provideDatabase runs
         * three times. The preferences are built twice, for the settings and the last-send time.
         * In all, the context is fetched six times and the app-start-time repository twice.
         */
        @Override
        public EventTracker getTracker() {
            return AggregateProvider.provide(module, provideSaveUseCase(), provideSendUseCase(),
                    provideDeleteUseCase(), provideGetUseCase(), provideSettings(), provideLastSendTimeRepository(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(userActivityDependencies.getAppStartTimeRepository()));
        }
    }
}
