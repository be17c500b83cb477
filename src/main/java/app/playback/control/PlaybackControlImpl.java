/*
 * Implements PlaybackControl by writing to a WarningWriter. setEnabled stores its flag as the
 * no-more-warning setting. refresh stores the TimeRepository's current time as the last date. The
 * two calls are independent of each other.
 */
package app.playback.control;

import androidx.annotation.NonNull;

import prefs.WarningWriter;

import time.TimeRepository;

public class PlaybackControlImpl implements PlaybackControl {
    @NonNull
    private final WarningWriter controller;
    @NonNull
    private final TimeRepository settings;

    public PlaybackControlImpl(@NonNull WarningWriter warningWriter, @NonNull TimeRepository timeRepository) {
        this.controller = warningWriter;
        this.settings = timeRepository;
    }

    @Override
    public void setEnabled(boolean z) {
        this.controller.setNoMoreWarning(z);
    }

    @Override
    public void refresh() {
        this.controller.setLastDate(this.settings.currentTime());
    }
}
