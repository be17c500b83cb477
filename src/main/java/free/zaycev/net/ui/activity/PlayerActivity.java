/*
 * Drives the full-screen player screen. onCreate binds the layout's views into this class's fields
 * and the superclass's fields, then syncs the shuffle and repeat buttons from the shared
 * playbackSettings. onTrackChanged repaints the title, artist and artwork. The playback buttons
 * forward to the inherited player only when it is non-null. Repeat and shuffle are kept mutually
 * exclusive: each view updater switches the other mode off and refreshes its buttons. An ad
 * controller is fetched on every resume, rebound when onControllerReady fires, and destroyed with
 * the activity.
 */
package free.zaycev.net.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.d.b.ac;
import com.flurry.android.FlurryAgent;

import free.zaycev.net.AppLog;
import free.zaycev.net.R;
import free.zaycev.net.Track;
import free.zaycev.net.SolnotoApp;
import free.zaycev.net.controller.PlayerController;
import free.zaycev.net.billing.BillingActivity;
import free.zaycev.net.ads.AdListener;
import free.zaycev.net.ads.AdManager;
import free.zaycev.net.model.CurrentTrack;
import free.zaycev.net.tools.ShareUtils;
import free.zaycev.net.ui.fragments.ZNPlayerFragmentActivity;

/**
 * Serves as the ViewSwitcher.ViewFactory through makeView and as the AdListener through
 * onControllerReady.
 */
public class PlayerActivity extends ZNPlayerFragmentActivity implements ViewSwitcher.ViewFactory, AdListener {
	ImageView backwardButton;
	ImageView forwardButton;
	/**
	 * The On/Off image pairs are toggled together, so exactly one of each pair is visible once
	 * updateReplayView or updateShuffleView has run.
	 */
	ImageView replayOnButton;
	ImageView replayOffButton;
	/**
	 * Overlays the repeat-on button, and only while single-track repeat is active.
	 */
	TextView replayOneLabel;
	ImageView shuffleOnButton;
	ImageView shuffleOffButton;
	ImageView infoButton;
	ImageView ringtoneButton;
	ImageView downloadButton;
	ImageView backgroundImage;
	ImageView zayacImage;

    private RelativeLayout adContainer;

    /**
     * Replaced on every onResume and on every onControllerReady, and released in onDestroy.
     */
    private PlayerController playerController;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.player);

        appModesText = (TextView) findViewById(R.id.appModes);

        titleText = (TextView) findViewById(R.id.songName);
        // Selecting both text views lets long titles scroll when the layout uses marquee
        // ellipsizing, because a marquee only runs on a selected or focused view.
        titleText.setSelected(true);
        appModesText.setSelected(true);

        seekBar = (SeekBar) findViewById(R.id.seekProgress);
        totalTimeText = (TextView) findViewById(R.id.tvTotalTime);
        currentTimeText = (TextView) findViewById(R.id.tvCurrentTime);

        backwardButton = (ImageView) findViewById(R.id.ivBackward);
        playButton = (ImageView) findViewById(R.id.ivPlay);
        pauseButton = (ImageView) findViewById(R.id.ivPause);
        forwardButton = (ImageView) findViewById(R.id.ivForward);
        replayOnButton = (ImageView) findViewById(R.id.ivReplayOn);
        replayOneLabel = (TextView) findViewById(R.id.tvReplayOneOn);
        replayOffButton = (ImageView) findViewById(R.id.ivReplayOff);
        shuffleOnButton = (ImageView) findViewById(R.id.ivShuffleOn);
        shuffleOffButton = (ImageView) findViewById(R.id.ivShuffleOff);
        backgroundImage = (ImageView) findViewById(R.id.ivPlayerBackground);
        zayacImage = (ImageView) findViewById(R.id.zayacView);
        infoButton = (ImageView) findViewById(R.id.ivInfo);
        ringtoneButton = (ImageView) findViewById(R.id.btnRingleBackTone);
        downloadButton = (ImageView) findViewById(R.id.ivDownload);

        // рекламный баннер

        adContainer = (RelativeLayout) findViewById(R.id.adPlayerPlace);

		bindInfoClick();
		// Shuffle is synced before repeat. If the saved settings have both on, updateShuffleView
		// clears repeat first, so shuffle wins.
		updateShuffleView();
		updateReplayView();

        // Only the container is hidden here. initPlayerAd still runs on every resume.
        if (SolnotoApp.getDistributionChannel().equals("4pda") || !AdManager.adsEnabled) {
            adContainer.setVisibility(View.GONE);
        }

		FlurryAgent.logEvent("OpenPlayer");
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Rechecked on every resume, in addition to the onRingBackToneStateChanged callback.
		updateRingtoneVisibility();

        initPlayerAd();
	}

	@Override
	protected void onDestroy() {

		// Can still be null if AdManager returned no controller.
		if (playerController != null) {
			playerController.destroy();
		}
		
		super.onDestroy();
	}

	private void bindInfoClick() {
		infoButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				openTrackDetails();
			}
		});
	}
	
	protected void openTrackDetails() {
		// With no current track nothing opens. The track travels as an extra keyed by Track's
		// class name.
		Track t = player.getCurrentTrack();
		
		if (t != null) {
			Intent i = new Intent(PlayerActivity.this, NewDetailActivity.class);
			i.putExtra(Track.class.getName(), t);
			
			startActivity(i);		
		}
	}

    @Override
	public void onTrackChanged(CurrentTrack currentTrack) {
		super.onTrackChanged(currentTrack);

		appModesText.setText(currentTrack.getArtist());
    	titleText.setText(currentTrack.getTitle());

		// The same bitmap fills both images. Without one, the background is cleared so the
		// previous track's art does not linger.
		if (currentTrack.getBitmap() != null) {
			backgroundImage.setImageBitmap(currentTrack.getBitmap());
            zayacImage.setImageBitmap(currentTrack.getBitmap());
		} else {
			backgroundImage.setImageBitmap(null);
            ac.a(getApplicationContext())
                    .a(R.drawable.zayacplayer)
                    .a(zayacImage);
		}
    }
	
	/**
	 * Cycles off → repeat all → repeat one → off. For example, replay=true with replayOne=false
	 * becomes true/true.
	 */
	public void onReplayClick(View v) {
        boolean isReplayEnabled = playbackSettings.isReplay();
        boolean isReplayOneEnable = playbackSettings.isReplayOne();

        if (isReplayEnabled && isReplayOneEnable) {
            playbackSettings.setReplay(false);
            playbackSettings.setReplayOne(false);

            AppLog.log("PlayerActivity", "Replay off");

        } else if (isReplayEnabled && !isReplayOneEnable) {
            playbackSettings.setReplay(true);
            playbackSettings.setReplayOne(true);

            AppLog.log("PlayerActivity", "Replay One");
        } else if (!isReplayEnabled && !isReplayOneEnable) {
            AppLog.log("PlayerActivity", "Replay");
            playbackSettings.setReplay(true);
            playbackSettings.setReplayOne(false);

        } else {
            playbackSettings.setReplay(false);
            playbackSettings.setReplayOne(false);

            AppLog.log("PlayerActivity", "Replay off");
        }

        updateReplayView();
	}

    public void onShuffleClick(View v) {
        boolean isShuffleEnabled = playbackSettings.isShuffle();
        playbackSettings.setShuffle(!isShuffleEnabled);

        updateShuffleView();
    }
	
	protected void updateShuffleView() {
        if (playbackSettings.isShuffle()) {
            shuffleOnButton.setVisibility(View.VISIBLE);
            shuffleOffButton.setVisibility(View.GONE);

            // Turning shuffle on switches repeat off, and the call below hides the repeat button
            // and its label.
            if (playbackSettings.isReplay() || playbackSettings.isReplayOne()) {
                playbackSettings.setReplay(false);
                playbackSettings.setReplayOne(false);

                updateReplayView();
            }
        } else {
            shuffleOffButton.setVisibility(View.VISIBLE);
            shuffleOnButton.setVisibility(View.GONE);
        }
	}
		
	private void updateReplayView() {
        if (playbackSettings.isReplay()) {
            replayOnButton.setVisibility(View.VISIBLE);
            replayOffButton.setVisibility(View.GONE);

            if (playbackSettings.isReplayOne()) {
                replayOneLabel.setVisibility(View.VISIBLE);
            } else {
                replayOneLabel.setVisibility(View.GONE);
            }

            // Turning repeat on switches shuffle off. The two updaters cannot loop, because each
            // one re-enters the other only after clearing that other flag, so the second call
            // takes its else branch.
            if (playbackSettings.isShuffle()) {
                playbackSettings.setShuffle(false);
                updateShuffleView();
            }

        } else {
            replayOnButton.setVisibility(View.GONE);
            replayOneLabel.setVisibility(View.GONE);
            replayOffButton.setVisibility(View.VISIBLE);
        }
	}
	
	@Override
	public void resetTimes() {
		currentTimeText.setText(R.string.zero_time);
		totalTimeText.setText(R.string.zero_time);
	}
	
	@Override
	protected void onRingBackToneStateChanged() {
		updateRingtoneVisibility();
	}

    private void initPlayerAd() {
        // Passing null asks AdManager for whatever controller it has. If none is ready yet,
        // onControllerReady supplies it later.
        playerController = AdManager.getController(null);
        if (playerController != null) {
            playerController.setListener(this);
            playerController.show(PlayerActivity.this, adContainer);
        }
    }

    @Override
    public void onControllerReady(PlayerController playerController) {
        // The ready controller is still routed through AdManager, so the field may end up null or
        // a different instance.
        this.playerController = AdManager.getController(playerController);
        if (this.playerController != null) {
            this.playerController.setListener(this);
            this.playerController.show(this, adContainer);
        }
    }

    @Override
	public View makeView() {
		// Called by a ViewSwitcher each time it needs a child, so every child is a fresh centred
		// ImageView.
		ImageView iView = new ImageView(this);
		iView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return iView;
	}
		
	public void onNextClick(View v) {
		// The player field can be null, for instance before the superclass has connected it, so
		// each playback button checks first.
		if (player != null) {
            player.next();
        }
	}

    public void onPrevClick(View v) {
	
		if (player != null) {
            player.previous();
        }
	}
	
	public void onTogglePlayClick(View v) {
		if (player != null) {
            player.togglePlay();
        }
		
	}

    public void onBackMode(View view) {
        onBackPressed();
    }

    private void updateRingtoneVisibility() {
        boolean hasRingtone = isRingBackToneAvailable();
        ringtoneButton.setVisibility(hasRingtone ? View.VISIBLE : View.GONE);
    }

    public void showSubscribeActivity(View view) {
        Intent intent = new Intent(PlayerActivity.this, BillingActivity.class);
        startActivity(intent);
    }

    public void onShareTrack(View view) {
        // Sharing needs both a player and a current track.
        if (player != null && player.getCurrentTrack() != null) {
            ShareUtils.shareTrack(player.getCurrentTrack());
        }
    }

}
