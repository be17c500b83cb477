package app.di.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.playback.control.PlaybackControl;
import app.playback.control.PlaybackControlImpl;
import app.toggle.CheckedToggleListener;
import app.ui.binding.CheckBinding;
import prefs.SharedPreferencesWarningStore;
import prefs.WarningWriter;
import time.TimeRepository;
import time.TimeRepositoryImpl;

public class PreferencesModule {

    private final Context context;

    public PreferencesModule(Context context) {
        this.context = context;
    }

    SharedPreferences providePreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    WarningWriter provideWarningWriter(SharedPreferences preferences) {
        return new SharedPreferencesWarningStore(preferences, "cellularWarning");
    }

    TimeRepository provideTimeRepository() {
        return new TimeRepositoryImpl();
    }

    PlaybackControl providePlaybackControl(WarningWriter warningWriter, TimeRepository timeRepository) {
        return new PlaybackControlImpl(warningWriter, timeRepository);
    }

    CheckedToggleListener provideCheckedToggleListener(PlaybackControl playbackControl) {
        return new CheckBinding(playbackControl);
    }
}
