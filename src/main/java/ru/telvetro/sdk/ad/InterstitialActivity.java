/*
 * Shows a VAST interstitial: a companion image or HTML text, a remaining-time label, a close
 * button that appears at closeOffset, and a skip countdown when skipOffset comes before the end.
 * Elapsed time lives in playedTime, which progressRunnable adds to from wall-clock differences
 * against lastTick. playedTime is saved and restored along with vastResponse and instanceIdent.
 * Every offset is taken relative to startOffset. Skip, close and content clicks are sent to
 * AdActionService as intents tagged with instanceIdent. onPause and onResume pause and resume the
 * matching AdSessionManager session and drop or re-register the local close receiver.
 */
package ru.telvetro.sdk.ad;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import ru.telvetro.sdk.AdActionService;
import ru.telvetro.sdk.AdSessionManager;
import ru.telvetro.sdk.R;
import ru.telvetro.sdk.config.ThemeResolver;
import ru.telvetro.sdk.vast.model.VastResponse;

public class InterstitialActivity extends Activity {

    /**
     * Key for AdSessionManager and ThemeResolver, and attached to every action sent by
     * sendAction().
     */
    private String instanceIdent;
    private VastResponse vastResponse;
    private View skipButton;
    private TextView countdownText;
    private View closeButton;
    private TextView remainingText;
    /**
     * Milliseconds of the ad shown so far, carried across recreation through the saved state.
     */
    private long playedTime;

    private boolean paused = false;

    /**
     * Recomputes the time left before skipping from playedTime, which only progressRunnable
     * advances. For example, skipOffset 15000, startOffset 0 and playedTime 7400 give
     * millisIntoSkip 7600 and amount "7".
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {

            long millisIntoSkip = vastResponse.skipOffset - vastResponse.startOffset - playedTime;

            if (!isTimerPaused()) {

                String s = getString(R.string.skip_countdown_prefix);
                String amount = Integer.toString((int) (millisIntoSkip / 1000));
                int amountMod10 = Integer.parseInt(amount) % 10;
                String sec = getString(R.string.seconds_many);
                // Picks the plural string: 10 to 19 keep the many form, and otherwise a last digit
                // of 1 takes one, 2 to 4 take few, and the rest take many. So 21 gives one, 12
                // gives many and 23 gives few.
                if (!(Integer.parseInt(amount) >= 10 && Integer.parseInt(amount) <= 19)) {
                    switch (amountMod10) {
                        case 1:
                            sec = getString(R.string.seconds_one);
                            break;
                        case 2:
                        case 3:
                        case 4:
                            sec = getString(R.string.seconds_few);
                            break;
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 0:
                            sec = getString(R.string.seconds_many);
                            break;
                    }
                }

                // Until the skip point the button has no listener set here. Once millisIntoSkip is
                // zero or below, the label changes and the tap sends the skip action and closes.
                if (millisIntoSkip > 0) {
                    countdownText.setText(s + " " + amount + " " + sec);
                } else {
                    countdownText.setText(R.string.skip_available);

                    skipButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendAction("ru.telvetro.sdk.action.skip");
                            close();
                        }
                    });
                }
            }

            // Re-posts while millisIntoSkip is not negative. At exactly zero it runs once more,
            // and the next negative value ends the loop.
            if (millisIntoSkip >= 0) {
                countdownText.postDelayed(countdownRunnable, 1000);
            }
        }
    };


    /**
     * Zero means there is no reference time yet. It is reset in onCreate, onResume and onPause, so
     * time spent paused is not added to playedTime.
     */
    private long lastTick = 0;

    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {

            // The first run after a reset only sets the reference and adds nothing.
            if (lastTick == 0) {
                lastTick = System.currentTimeMillis();
            }

            if (!isTimerPaused()) {
                playedTime += System.currentTimeMillis() - lastTick;
                lastTick = System.currentTimeMillis();
            }

            // For example, duration 30000, startOffset 0 and playedTime 12500 leave 17500 ms,
            // shown as 00:17.
            long millisIntoCompleted = vastResponse.duration - vastResponse.startOffset - playedTime;

            // The mm:ss pattern formats the remaining milliseconds as a Date. The minutes roll
            // over after 60, and UTC is used so the time zone does not shift the result.
            SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            remainingText.setText(getString(R.string.time_remaining_prefix) + " " + sdf.format(new Date(millisIntoCompleted)));

            // Shows the close button once closeOffset is reached, and only if it is still GONE.
            if (vastResponse.closeOffset - vastResponse.startOffset - playedTime <= 0 && closeButton.getVisibility() == View.GONE) {
                closeButton.setVisibility(View.VISIBLE);
            }

            // Removing pending posts first keeps a single queued copy, because onCreate and
            // onResume also call run() directly. When the time is used up, the screen closes.
            if (millisIntoCompleted > 0) {
                countdownText.removeCallbacks(progressRunnable);
                countdownText.postDelayed(progressRunnable, 1000);
            } else {
                close();
            }
        }
    };

    private boolean closed = false;

    // the timers keep counting while the activity is paused
    private boolean isTimerPaused() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the saved progress. A fresh start counts from zero.
        if (savedInstanceState != null) {
            instanceIdent = savedInstanceState.getString("ru.telvetro.sdk.instance.ident");
            playedTime = savedInstanceState.getLong("played_time");
            vastResponse = (VastResponse) savedInstanceState.getSerializable("vast_response");
        } else {
            playedTime = 0;
        }

        // A non-empty ident from the intent overrides the saved one before the theme is resolved
        // with it.
        updateIdentFromIntent(getIntent());

        AdSessionManager.ThemeMode theme = ThemeResolver.resolveTheme(this, instanceIdent);

        // setTheme has to run before setContentView for the theme to apply to the inflated views.
        if (theme.equals(AdSessionManager.ThemeMode.DARK)) {
            setTheme(R.style.theme_dark);
        } else {
            setTheme(R.style.theme_light);
        }

        setContentView(R.layout.activity_interstitial);

        // Called by hand after the layout is set, because it looks up companion_image and may load
        // vastResponse from an open intent. showContent and progressRunnable below both read that
        // field.
        onNewIntent(getIntent());

        closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAction("ru.telvetro.sdk.action.close");
                close();
            }
        });

        showContent();

        skipButton = findViewById(R.id.skip_button);
        countdownText = (TextView) findViewById(R.id.countdown_text);
        lastTick = 0;

        remainingText = (TextView) findViewById(R.id.remaining_text);

        // The first run only sets lastTick, because it was just reset, and draws the labels.
        progressRunnable.run();

        // The skip countdown and button appear only when skipOffset falls before the end of the
        // ad.
        if (vastResponse.skipOffset < vastResponse.duration) {
            countdownRunnable.run();
            skipButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ignores intents without an action. A null or empty extra leaves the current ident in place.
     */
    private void updateIdentFromIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String ident = intent.getStringExtra("ru.telvetro.sdk.instance.ident");
        if (ident != null && !ident.isEmpty()) {
            instanceIdent = intent.getStringExtra("ru.telvetro.sdk.instance.ident");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent == null || intent.getAction() == null) {
            return;
        }

        updateIdentFromIntent(intent);
        // Only the open action replaces vastResponse, and the companion image is set only when
        // imageUri is non-null.
        if (intent.getAction().equals("com.digitalbox.sdk.ad.interstitial.action.open")) {
            vastResponse = (VastResponse) intent.getSerializableExtra("vast_response");
            ImageView companionView = (ImageView) findViewById(R.id.companion_image);
            if (vastResponse.imageUri != null) {
                companionView.setImageURI(Uri.parse(vastResponse.imageUri));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read back in onCreate and onRestoreInstanceState.
        outState.putString("ru.telvetro.sdk.instance.ident", instanceIdent);
        outState.putLong("played_time", playedTime);
        outState.putSerializable("vast_response", vastResponse);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            instanceIdent = savedInstanceState.getString("ru.telvetro.sdk.instance.ident");
            playedTime = savedInstanceState.getLong("played_time");
            vastResponse = (VastResponse) savedInstanceState.getSerializable("vast_response");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resetting lastTick before the run means the paused interval is not counted. The session
        // is resumed only if it was paused.
        paused = false;

        registerCloseReceiver();

        lastTick = 0;
        progressRunnable.run();

        if (instanceIdent != null) {
            AdSessionManager session = AdSessionManager.getInstance(instanceIdent);
            if (session.isPaused()) {
                session.resume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Any exception from unregistering is ignored. The playing session is paused, and lastTick
        // is cleared so the next run starts a fresh interval.
        paused = true;

        boolean needsPause = true;

        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
        } catch (Exception e) {
        }

        if (needsPause && instanceIdent != null) {
            AdSessionManager session = AdSessionManager.getInstance(instanceIdent);
            if (session.isPlaying()) {
                session.pause();
            }
        }

        lastTick = 0;
    }

    /**
     * A clickable image with a URI routes taps to onContentClick. Otherwise the HTML text is
     * shown, and it is underlined and clickable when textClickable is set.
     */
    private void showContent() {
        if (vastResponse == null) {
            return;
        }

        View companionView = findViewById(R.id.companion_image);

        if (vastResponse.imageClickable && vastResponse.imageUri != null) {
            companionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onContentClick();
                }
            });
        } else {
            TextView titleView = (TextView) findViewById(R.id.title_text);

            titleView.setVisibility(View.VISIBLE);
            titleView.setText(Html.fromHtml(vastResponse.getHtmlText()));
            if (vastResponse.textClickable) {
                titleView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onContentClick();
                    }
                });
            }
        }
    }

    private void close() {
        closed = true;
        finish();
    }

    /**
     * Builds an intent aimed at AdActionService that carries the ident, and hands it to
     * AdActionService.dispatch.
     */
    private void sendAction(String action) {
        Intent intent = new Intent();
        intent.setClass(this, AdActionService.class);
        intent.setAction(action);
        intent.putExtra("ru.telvetro.sdk.instance.ident", instanceIdent);
        AdActionService.dispatch(intent);
    }

    /**
     * Back is swallowed, so the screen closes only through the skip or close buttons, the end of
     * the ad, or the close broadcast.
     */
    @Override
    public void onBackPressed() {
    }


    /**
     * The filter also matches the open action, but only the close action finishes the screen.
     */
    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            switch (action) {
                case "com.digitalbox.sdk.ad.interstitial.action.close":
                    close();
                    break;
            }
        }
    };

    /**
     * Called from each onResume and paired with the unregister in onPause.
     */
    private void registerCloseReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.digitalbox.sdk.ad.interstitial.action.open");
        filter.addAction("com.digitalbox.sdk.ad.interstitial.action.close");

        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, filter);
    }


    private void onContentClick() {
        sendAction("ru.telvetro.sdk.action.click");
    }
}
