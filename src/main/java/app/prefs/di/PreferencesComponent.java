/*
 * Builds an injector that sets a CheckedToggleListener on PrefsTarget instances, taking every
 * binding from one required PreferencesModule. Construction wires a chain of providers in
 * dependency order. Shared preferences feed a warning writer, which, together with a time
 * repository, feeds playback control, which in turn feeds the toggle listener. The time
 * repository, playback control and toggle listener providers are wrapped in DoubleCheck, so each
 * yields one instance per component. The shared preferences and warning writer providers are not
 * memoized here.
 */
package app.prefs.di;

import android.content.SharedPreferences;
import app.di.modules.ModuleBindingFactory;
import app.di.modules.ModuleFactory;
import app.di.modules.PreferencesBindingFactory;
import app.di.modules.PreferencesFactory;
import app.di.modules.PreferencesModule;
import app.di.modules.ServiceBindingFactory;
import app.playback.control.PlaybackControl;
import app.toggle.CheckedToggleListener;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import prefs.WarningWriter;
import settings.PrefsTarget;
import settings.PrefsTargetFieldSetter;
import time.TimeRepository;

public final class PreferencesComponent {


    public static PreferencesComponent.Builder builder() {

        return new PreferencesComponent.Builder();

    }


    public static final class Builder {

        private PreferencesModule module;

        private Builder() {


        }


        /**
         * Throws when preferencesModule was never called, since the builder has no default module
         * to fall back on.
         */
        public PreferencesInjector build() {

            Preconditions.checkBuilderRequirement(

                    module,
                    PreferencesModule.class

            );

            return new PreferencesComponent.PreferencesComponentImpl(module);

        }


        public PreferencesComponent.Builder preferencesModule(PreferencesModule module) {

            this.module = Preconditions.checkNotNull(module);

            return this;

        }

    }

    private static final class PreferencesComponentImpl implements PreferencesInjector {

        Provider<CheckedToggleListener> checkedToggleListenerProvider;



        private final PreferencesComponentImpl self = this;

        PreferencesComponentImpl(PreferencesModule module) {

            initProviders(module);

        }


        Provider<WarningWriter> warningWriterProvider;
        Provider<SharedPreferences> sharedPreferencesProvider;
        Provider<TimeRepository> timeRepositoryProvider;
        Provider<PlaybackControl> playbackControlProvider;


        /**
         * Order matters: each provider is passed as an argument to the next factory, so assigning
         * one before its inputs would hand a null provider along.
         */
        private void initProviders(PreferencesModule module) {



            sharedPreferencesProvider = PreferencesFactory.create(module);

            warningWriterProvider = PreferencesBindingFactory.create(module,sharedPreferencesProvider);


            timeRepositoryProvider = DoubleCheck.provider(ModuleFactory.create(module));


            playbackControlProvider = DoubleCheck.provider(ServiceBindingFactory.create(module,
                    warningWriterProvider,timeRepositoryProvider));


            checkedToggleListenerProvider = DoubleCheck.provider(ModuleBindingFactory.create(module,playbackControlProvider));

        }

        private PrefsTarget injectPrefsTarget(PrefsTarget instance) {

            // Because the listener provider is wrapped in DoubleCheck, every PrefsTarget injected
            // by this component receives the same listener instance.
            PrefsTargetFieldSetter.setCheckedToggleListener(instance, checkedToggleListenerProvider.get());

            return instance;

        }

        @Override
        public void inject(PrefsTarget instance) {

            injectPrefsTarget(instance);

        }

    }

}
