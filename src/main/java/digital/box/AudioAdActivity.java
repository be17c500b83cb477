/*
 * Shows the audio ad that the SDK player is currently playing, with its title, an optional banner
 * image and its remaining time. The remaining time is refreshed once a second by tickRunnable
 * through the shared handler until remainingTime reaches zero. A local broadcast receiver closes
 * the screen when the ad is reported stopped or completed. close() is the one exit path: it
 * unregisters the receiver, clears ad and cancels pending ticks before finishing. Taps on the link
 * view report a click and open clickUrl.
 */
package digital.box;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.squareup.picasso.Picasso;

import digital.box.util.TimeFormatter;
import ru.telvetro.sdk.AdSessionManager;
import ru.telvetro.sdk.ad.AudioAd;

public class AudioAdActivity extends AppCompatActivity {
    private TextView durationText;
    private TextView titleView;
    private TextView countdownText;
    private View linkView;
    private View titleRow;
    private View subtitleRow;
    private View skipButton;
    private View bannerFrame;
    private ImageView bannerImage;

    private AudioAd ad;


    /**
     * Registered in onCreate and removed in close(). Only the stopped and completed actions close
     * the screen; any other action, or a null action, is ignored.
     */
    private final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case "ru.telvetro.sdk.event.ad.stopped":
                    case "ru.telvetro.sdk.event.ad.completed":
                        close();
                        break;
                }
            }
        }
    };


    /**
     * Attached only when clickUrl is non-empty. The click is reported even if opening the URL
     * later fails. The view intent is started from the SdkProvider context rather than from this
     * activity, which is why it carries FLAG_ACTIVITY_NEW_TASK. Any exception is swallowed, so a
     * bad URL never crashes the screen.
     */
    private View.OnClickListener linkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                if (ad != null) {
                    ad.reportClick();

                    String uri = ad.clickUrl;
                    if (!TextUtils.isEmpty(uri)) {
                        SdkProvider.getInstance().onLinkOpened();

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(uri));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        SdkProvider.getInstance().getContext().startActivity(intent);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    };

    /**
     * A static handler shared by every instance. tickRunnable posts itself here, so close() must
     * remove it from this same handler.
     */
    private static Handler handler = new Handler();
    /**
     * Refreshes the view, then re-posts itself after 1000 ms only while remainingTime is positive.
     * The last run therefore shows the zero value and ends the loop.
     */
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (ad != null && ad.remainingTime > 0) {
                handler.postDelayed(tickRunnable, 1000);
            }
        }
    };

    /**
     * Skips while time remains and dismisses once it has run out. A null ad, meaning the screen is
     * already closed, makes the tap a no-op.
     */
    private View.OnClickListener skipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                if (ad != null) {
                    if (ad.remainingTime > 0) {
                        ad.skip();
                    } else {
                        ad.dismiss();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_audio_ad);

            ad = SdkProvider.getInstance().getPlayer().getCurrentAd();
            if (ad == null) {
                close();
            }

            durationText = (TextView) findViewById(R.id.duration_text);

            titleRow = findViewById(R.id.title_row);
            subtitleRow = findViewById(R.id.subtitle_row);

            linkView = findViewById(R.id.link_view);
            bannerFrame = findViewById(R.id.banner_frame);
            bannerImage = (ImageView) findViewById(R.id.banner_image);
            countdownText = (TextView) findViewById(R.id.countdown_text);

            titleView = (TextView) findViewById(R.id.title_view);
            skipButton = findViewById(R.id.skip_button);

            skipButton.setOnClickListener(skipClickListener);

            // With no title, the title view and subtitle row are hidden and the title row is
            // forced visible.
            if (TextUtils.isEmpty(ad.title)) {
                titleView.setVisibility(View.GONE);
                subtitleRow.setVisibility(View.GONE);
                titleRow.setVisibility(View.VISIBLE);
            } else {
                titleView.setText(ad.title);
            }

            if (!TextUtils.isEmpty(ad.clickUrl)) {
                linkView.setOnClickListener(linkClickListener);
            }

            // Banner ads swap the frame for the image view, and Picasso loads imageUrl into it
            // asynchronously.
            if (ad.adType == AdSessionManager.AdType.ADTYPE_BANNER) {
                bannerFrame.setVisibility(View.GONE);
                bannerImage.setVisibility(View.VISIBLE);
                Picasso.get().load(ad.imageUrl).into(bannerImage);
            }

            setFinishOnTouchOutside(false);

            IntentFilter filter = new IntentFilter();
            filter.addAction("ru.telvetro.sdk.event.ad.completed");
            filter.addAction("ru.telvetro.sdk.event.ad.stopped");

            // Registered through the application context. close() unregisters through the same
            // manager instance.
            LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(stopReceiver, filter);

            // Draws the first value at once. The post then runs tickRunnable on the handler, which
            // starts the once-a-second loop.
            updateProgress();
            handler.post(tickRunnable);
        } catch (Exception ignored) {
            close();
        }
    }

    /**
     * Returns early once close() has cleared ad, so a tick that is already queued does not touch
     * the views.
     */
    private void updateProgress() {
        SdkLog.log("AudioAdActivity", "played");

        if (ad == null) {
            return;
        }

        durationText.setText(TimeFormatter.formatTime(ad.remainingTime));

        // the skip control is switched off
        boolean _showSkipButton = false;
        if (_showSkipButton) {
            if (ad.skipDelay > 0) {
                countdownText.setText(TimeFormatter.formatCountdown(ad.skipDelay));
                skipButton.setVisibility(View.INVISIBLE);
                countdownText.setVisibility(View.VISIBLE);
            } else {
                skipButton.setVisibility(View.VISIBLE);
                countdownText.setVisibility(View.INVISIBLE);
            }
        } else {
            skipButton.setVisibility(View.INVISIBLE);
            countdownText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The order matters. Clearing ad turns both listeners and any running tick into no-ops, and
     * removing the callbacks stops further posts before finish().
     */
    private void close() {
        SdkLog.log("AudioAdActivity", "onCompletion");
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(stopReceiver);

        ad = null;
        handler.removeCallbacks(tickRunnable);

        finish();
    }

    /**
     * While an ad is set the back press is consumed. The default behaviour runs only after close()
     * has cleared ad.
     */
    @Override
    public void onBackPressed() {
        if (ad != null) {
            // the skip control is switched off
            boolean _showSkipButton = false;
            if (_showSkipButton && ad.skipDelay == 0) {
                skipButton.performClick();
            }
        } else {
            super.onBackPressed();
        }
    }
}
