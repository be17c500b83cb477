/*
 * AdProcessCallback whose visibility-tracker, visibility-source and broken-creative methods do
 * nothing. Its processVisibilityTrackerShown always returns false, so callers treat the tracker as
 * never shown.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import io.bidmachine.core.VisibilitySource;

class NoOpAdProcessCallback implements AdProcessCallback {

    @Override
    public void processStartVisibilityTracker() {
    }

    @Override
    public boolean processVisibilityTrackerShown() {
        return false;
    }

    @Override
    public void onBrokenCreativeEvent(@Nullable Map<String, Object> data) {
    }

    @Override
    public void setVisibilitySource(@NonNull VisibilitySource visibilitySource) {
    }
}
