/*
 * A countdown banner that inflates its layout into itself and shows the remaining slow-mode time.
 * showTimeLeft formats a positive duration, or shows a fixed string resource at zero or below, and
 * makes the view visible in both cases; hide removes it from layout.
 */
package com.app.liveset.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import free.solnoto.net.R;

import java.util.concurrent.TimeUnit;

public class LiveSetSlowModeInfo extends LinearLayout {

    private AppCompatTextView timerText;

    public LiveSetSlowModeInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    /**
     * Hours are not wrapped, while minutes and seconds are. For example, 3,725,000 ms becomes
     * "01:02:05", and 125,000 ms stays under an hour and becomes "02:05".
     */
    private String formatDuration(long millis) {
        if (TimeUnit.MILLISECONDS.toHours(millis) > 0) {
            return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1)
            );
        } else {
            return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1)
            );
        }
    }

    private void bindViews() {
        // With attachToRoot true, inflate returns this view itself, so the timer is looked up
        // among its new children.
        final View root = LayoutInflater.from(getContext()).inflate(2131558581, this, true);

        timerText = root.findViewById(R.id.slow_mode_timer);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * A zero or negative remainder shows a fixed string resource instead of a formatted time.
     */
    public void showTimeLeft(long millis) {
        if (millis > 0) {
            timerText.setText(formatDuration(millis));
        } else {
            timerText.setText(2131886816);
        }

        setVisibility(View.VISIBLE);
    }

}
