/*
 * Base activity for player screens. On creation it gets the application object, connects to the
 * player service (starting it if stopped), applies the saved theme, and listens for both setting
 * changes and player status broadcasts. Each broadcast is mapped to one empty hook, chosen in a
 * fixed priority order and run on the UI thread, so subclasses override only the hooks they need.
 * The service field stays null until the app's connect callback fires, which hasTrackLink allows
 * for.
 */
package free.solnoto.net.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import free.solnoto.net.BaseFragmentActivity;
import free.solnoto.net.ErrorReporter;
import free.solnoto.net.MainService;
import free.solnoto.net.PlaybackCallback;
import free.solnoto.net.Track;
import free.solnoto.net.SolnotoApp;
import free.solnoto.net.SolnotoPlayerReceiver;

public abstract class ZNPlayerFragmentActivity extends BaseFragmentActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
	protected SolnotoApp app2;
	public MainService service;
	private String theme;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		app2 = (SolnotoApp) this.getApplication();
		
		// With ready true, onServiceConnected may run right here, before the theme is applied, if
		// the service is already available.
		connectService(true);
		
		// The applied theme name is kept so that onResume can detect a change made while this
		// activity was stopped.
		theme = app2.applyTheme(this);
		
		// Needs theme to be set first, because it stores that name in the app and then subscribes
		// to settings changes.
		clearCurrentActivity();
		
		registerPlayerReceiver();
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		
		ErrorReporter.log("lifecycle", "onStart");
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();

		// the theme was changed while this activity was in the background
		if (app2.getThemeName().compareTo(theme)!=0)
			app2.restartActivity(this);
		
		ErrorReporter.log("lifecycle", "onResume");
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		
		ErrorReporter.log("lifecycle", "onPause");
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		
		ErrorReporter.log("lifecycle", "onStop");
	}
	
	@Override
	protected void onDestroy()
	{
		try
		{
			// The receiver was registered in onCreate; any failure to unregister is reported so
			// teardown still reaches super.onDestroy.
			unregisterReceiver(playerReceiver);
			playerReceiver = null;
		}
		catch(Exception e)
		{
			ErrorReporter.report(this, e);
		}
		
		ErrorReporter.log("lifecycle", "onDestroy");
		
		super.onDestroy();
	}
	
	private SolnotoPlayerReceiver playerReceiver;
	protected void registerPlayerReceiver()
	{
		try
		{
			// An existing receiver is reused, so a repeat call only registers it again.
			if (playerReceiver==null)
				playerReceiver = new SolnotoPlayerReceiver(){
					@Override
					public void onReceive(Context context, Intent intent)
					{
						Bundle data = intent.getExtras();
						final boolean close = data.getBoolean("close");
						final boolean pause = data.getBoolean("pause");
						final boolean start = data.getBoolean("start");
						final boolean stop = data.getBoolean("stop");
						final boolean playNext = data.getBoolean("play_next");
						final boolean playPrev = data.getBoolean("play_prev");
						final boolean playShuffle = data.getBoolean("play_shuffle");
						final boolean beforeStart = data.getBoolean("before_start");
						final boolean trackMenu = data.getBoolean("trackmenu");
						final boolean loadCovers = data.getBoolean("load_covers");
						// The value is -1 when the broadcast carries no track position.
						final int trackPosition = data.getInt("trackposition", -1);
						final boolean changeTrackInfo = data.getBoolean("change_track_info");
						
						// Flags are read on the receiving thread and dispatched on the UI thread.
						// Only the first true flag in this chain is handled: with close and pause
						// both true, only onPlayerClose runs.
						runOnUiThread(new Runnable(){
							@Override
							public void run()
							{
								if (close)
									onPlayerClose();
								else if (pause)
									onPlayerPause();
								else if (start)
									onPlayerStart();
								else if (stop)
									onPlayerStop();
								else if (beforeStart)
									onBeforeStart();
								else if (playNext)
									onPlayNext();
								else if (playPrev)
									onPlayPrev();
								else if (playShuffle)
									onPlayShuffle();
								else if (trackMenu)
									onShowSettings(trackPosition);
								else if (changeTrackInfo)
									onTrackInfoChanged();
								else if (loadCovers)
									onCoversLoaded();
							}
						});
						
						super.onReceive(context, intent);
					}
				};
				
			// Only broadcasts with this action reach the receiver.
			IntentFilter statusIntentFilter = new IntentFilter("free.solnoto.net.PLAYER_STATUS_CHANGED");
			this.registerReceiver(playerReceiver, statusIntentFilter);
			
		}
		catch(Exception e)
		{
			ErrorReporter.report(this, e);
		}
	}
	
	private void clearCurrentActivity()
	{
		app2.setThemeName(theme);
		app2.getSettings().registerOnSharedPreferenceChangeListener(this);
	}
	
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key)
	{
		if (key.compareTo("current_theme")==0)
		{
			// If the value is missing, "dark" is used; each activity's onResume then compares this
			// name with its own theme and restarts on a mismatch.
			app2.setThemeName(preferences.getString(key,"dark"));
		}

		if (key.compareTo("vk_auth_clear")==0)
		{
			onVkAuthCleared();
		}
		
		if (key.compareTo("downloads_path")==0)
		{
			onDownloadsPathChanged();
		}
	}
	
	protected void onDownloadsPathChanged()
	{}
	
	protected void onVkAuthCleared()
	{}
	
	protected void connectService(boolean ready)
	{
		if (app2.isServiceStopped())
		{
			// The callback is set before the service starts, so a quick connection is not missed.
			runWhenConnected(ready);
			
			app2.startPlayerService();
		}
		else
		{
			service = app2.getService();
			
			// The service is running but not yet handed to the app, so this waits for the connect
			// callback.
			if (service==null)
				runWhenConnected(ready);
			else if (ready)
				onServiceConnected();
		}
	}
	
	private void runWhenConnected(final boolean ready)
	{
		app2.setOnServiceConnectedCallback(new PlaybackCallback(){
			@Override
			public void onConnected()
			{
				service = app2.getService();

				if (ready)
					onServiceConnected();
			}
		});
	}
	
	protected boolean hasTrackLink()
	{
		boolean res = false;
		
		if (service!=null)
		{
			Track pl = service.getPlayingTrack();
			Track tl = service.getCurrentTrack();
			
			// True only when the playing and current tracks share an id and the current track has
			// a non-empty ringback tone URL.
			if (pl!=null && tl!=null && pl.getId()==tl.getId() && !tl.getRingbackToneUrl().isEmpty())
				res = true;
		}
		
		return res;
	}
	
	public void onRingleBackToneClick(View view)
	{
		Track tl = service.getCurrentTrack();
		
		if (tl!=null && !tl.getRingbackToneUrl().isEmpty())
		{
			// The URL opens in whatever app handles ACTION_VIEW for it.
			Intent intentPayForRngBackTone = new Intent(Intent.ACTION_VIEW, Uri.parse(tl.getRingbackToneUrl()));
			startActivity(intentPayForRngBackTone);
		}
	}
	
	/**
	 * Empty hook, called once the service field is set if connectService was passed true.
	 */
	protected void onServiceConnected()
	{}
	
	protected void onBeforeStart()
	{}
	
	protected void onPlayerStart()
	{}
	
	protected void onPlayerPause()
	{}
	
	protected void onPlayerStop()
	{}
	
	protected void onPlayerClose()
	{}
	
	protected void onPlayNext()
	{}
	
	public void onPlayPrev()
	{}
	
	public void onPlayShuffle()
	{}
	
	public void onShowSettings(int trackPosition)
	{}
	
	protected void onTrackInfoChanged()
	{}
	
	protected void onCoversLoaded()
	{}
}
