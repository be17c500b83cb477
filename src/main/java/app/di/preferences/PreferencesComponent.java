/*
 * Wires preference-backed objects into a ForegroundModeDialogFragment. The builder needs a
 * PreferencesModule and creates its own AppModule2. The component then makes a shared-preferences
 * provider from the module and a cached PermissionStore provider on top of it. Each injection
 * builds a new chain: a PermissionWriter from the store, wrapped in a SyncPreferenceWriter,
 * combined with a DescriptionProvider into a QueuePresenter, which is then attached to the
 * fragment.
 */
package app.di.preferences;

import android.content.SharedPreferences;

import app.di4.AppModule2;
import app.di4.PreferencesStoreFactory2;
import app.di4.TrackFilterFactory;
import app.foreground.dialog.ForegroundModeDialogFragment;
import app.foreground.dialog.PresenterAttacher;
import app.foreground.dialog.QueuePresenter;
import app.notification2.PermissionStore;
import app.notification2.PermissionWriter;
import app.settings.prefs.SyncPreferenceWriter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PreferencesComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private PreferencesModule preferencesModule;
        private AppModule2 appModule;

        private Builder() {
        }

        public PreferencesInjector build() {
            // build() fails with an exception if setModule was never called, because the module
            // supplies the context for both preferences and resources.
            Preconditions.checkBuilderRequirement(preferencesModule, PreferencesModule.class);
            // The builder has no setter for AppModule2, so this branch runs on every build and a
            // fresh default instance is used.
            if (appModule == null) {
                appModule = new AppModule2();
            }
            return new PreferencesComponentImpl(preferencesModule, appModule);
        }

        public Builder setModule(PreferencesModule module) {
            preferencesModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    private static final class PreferencesComponentImpl implements PreferencesInjector {
        Provider<SharedPreferences> sharedPreferencesProvider;
        Provider<PermissionStore> permissionStoreProvider;
        private final PreferencesComponentImpl preferencesComponentImpl = this;
        private final AppModule2 appModule;
        private final PreferencesModule preferencesModule;

        PreferencesComponentImpl(PreferencesModule preferencesModule, AppModule2 appModule) {
            this.appModule = appModule;
            this.preferencesModule = preferencesModule;
            initialize(preferencesModule, appModule);
        }

        private void initialize(PreferencesModule preferencesModule, AppModule2 appModule) {
            sharedPreferencesProvider = SharedPreferencesFactory.create(preferencesModule);
            // DoubleCheck caches the first PermissionStore, so all PermissionWriters made by this
            // component share one store instance.
            permissionStoreProvider = DoubleCheck.provider(PreferencesStoreFactory2.create(appModule, sharedPreferencesProvider));
        }

        private ForegroundModeDialogFragment injectForegroundModeDialogFragment(ForegroundModeDialogFragment fragment) {
            PresenterAttacher.attachPresenter(fragment, queuePresenter());
            return fragment;
        }

        @Override
        public void inject(ForegroundModeDialogFragment target) {
            injectForegroundModeDialogFragment(target);
        }

        /**
         * Nothing here is scoped. Each injection makes a new presenter, sync writer, permission
         * writer and DescriptionProvider, and only the PermissionStore beneath them is shared.
         */
        QueuePresenter queuePresenter() {
            return new QueuePresenter(syncPreferenceWriter(), ResourcesFactory.provideResources(preferencesModule));
        }

        SyncPreferenceWriter syncPreferenceWriter() {
            return new SyncPreferenceWriter(permissionWriter());
        }

        PermissionWriter permissionWriter() {
            return TrackFilterFactory.provideReadableAccessor(appModule, permissionStoreProvider.get());
        }
    }
}
