/*
 * Screen showing tabbed details for one track and its artist. It reads the artist and track ids
 * and names from the launching intent and shows the artist name as a scrolling title that closes
 * the screen when tapped. A tab strip is attached to a ViewPager filled by TabPagerAdapter. The
 * getters expose those intent values, and onBackClick ends the timed analytics event opened in
 * onCreate.
 */
package free.zaycev.net;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.app.App;
import com.flurry.android.FlurryAgent;

import free.zaycev.net.b.TabPagerAdapter;
import free.zaycev.net.ui.activity.BaseFragmentActivity;

public class DetailsActivity extends BaseFragmentActivity {

	ViewPager pager;
	TextView titleView;
	String artistName, trackTitle;
	long artistId, trackId;
	FragmentManager fragmentManager;
	TabPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		((App) getApplication()).setCurrentActivity(this);
		setContentView(R.layout.details_artist_song);
		Bundle extras = getIntent().getExtras();
		// Without extras the ids stay 0 and the names null, so the title shows empty.
		if (extras != null) {
			artistId = extras.getLong("TRACK_ARTIST_ID");
			artistName = extras.getString("TRACK_ARTIST");
			trackTitle = extras.getString("TRACK_TITLE");
			trackId = extras.getLong("TRACK_ID");
		}

		pager = (ViewPager) findViewById(R.id.pager);
		pager.setOffscreenPageLimit(3);
		titleView = (TextView) findViewById(R.id.appModes);
		titleView.setText(artistName);
		titleView.setMovementMethod(ScrollingMovementMethod.getInstance());
		// Selection is what lets a marquee-ellipsized title scroll.
		titleView.setSelected(true);
		titleView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		initPlaceholder();

		// The adapter must be on the pager before the tab strip is attached to it below.
		setupPager();

		PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		tabs.setViewPager(pager);
		FlurryAgent.logEvent("Open_Details", App.getInstance().getFlurryParams(), true);
	}

	private void initPlaceholder() {
	}

	private void setupPager() {
		fragmentManager = getSupportFragmentManager();
		pagerAdapter = new TabPagerAdapter(this,
				fragmentManager);
		pager.setAdapter(pagerAdapter);
	}

	public String getTrackTitle() {
		return trackTitle;
	}

	public String getArtistName() {
		return artistName;
	}

	public long getArtistId() {
		return artistId;
	}

	public long getTrackId() {
		return trackId;
	}

	public void onBackClick(View v) {
		FlurryAgent.endTimedEvent("Open_Details");
		finish();
	}

}
