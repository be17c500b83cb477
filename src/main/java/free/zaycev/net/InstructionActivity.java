/*
 * Walkthrough screen built in code as a ViewPager over ten inflated pages. There is an intro page
 * with next and skip buttons, eight slide pages where tapping a slide advances one page, and an
 * empty trailing page. The page-change listener loads slide drawables only around the selected
 * page and clears others, which limits how many bitmaps are held. Selecting the trailing page, or
 * tapping the last slide's button, ends the timed analytics event and closes the screen; only the
 * trailing page also marks the instructions as shown.
 */
package free.zaycev.net;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;

import free.zaycev.net.b.ViewListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class InstructionActivity extends BaseActivity {

	ViewPager pager;
	/**
	 * slideImageN sits on page index N; their pictures are set and cleared only in onPageSelected.
	 */
	ImageView slideImage1, slideImage2, slideImage3, slideImage4, slideImage5, slideImage6, slideImage7, slideImage8;
	/**
	 * Image on the trailing page at index 9, hidden so that page is blank.
	 */
	private ImageView hiddenSlideImage;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		// set up page items-views
		LayoutInflater inflater = LayoutInflater.from(this);
		List<View> viewList = new ArrayList<View>();
		// first page
		View view = inflater.inflate(R.layout.instruction_first_page, null);
		Button btn = (Button) view.findViewById(R.id.nextSlidePlease);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// pager is read when the button is tapped, and by then the end of onCreate has
				// assigned it.
				pager.setCurrentItem(1);
			}
		});
		Button itSelf = (Button) view.findViewById(R.id.itSelf);
		itSelf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FlurryAgent.logEvent("SkipInstruction");
				finish();
			}
		});

		viewList.add(view);
		// second page
		view = inflater.inflate(R.layout.instruction_page, null);
		slideImage1 = (ImageView) view.findViewById(R.id.slideView);
		slideImage1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pager.setCurrentItem(2);
			}
		});
		viewList.add(view);
		// third page
		view = inflater.inflate(R.layout.instruction_page, null);
		slideImage2 = (ImageView) view.findViewById(R.id.slideView);
		slideImage2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pager.setCurrentItem(3);
			}
		});
		viewList.add(view);
		// fourth page
		view = inflater.inflate(R.layout.instruction_page, null);
		slideImage3 = (ImageView) view.findViewById(R.id.slideView);
		slideImage3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pager.setCurrentItem(4);
			}
		});
		viewList.add(view);
		// fifth page
		view = inflater.inflate(R.layout.instruction_page, null);
		slideImage4 = (ImageView) view.findViewById(R.id.slideView);
		slideImage4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pager.setCurrentItem(5);
			}
		});
		viewList.add(view);
		// sixth page
		view = inflater.inflate(R.layout.instruction_page, null);
		slideImage5 = (ImageView) view.findViewById(R.id.slideView);
		slideImage5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pager.setCurrentItem(6);
			}
		});
		viewList.add(view);
		// seventh page
		view = inflater.inflate(R.layout.instruction_page, null);
		slideImage6 = (ImageView) view.findViewById(R.id.slideView);
		slideImage6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pager.setCurrentItem(7);
			}
		});
		viewList.add(view);
		// eighth page
		view = inflater.inflate(R.layout.instruction_page, null);
		slideImage7 = (ImageView) view.findViewById(R.id.slideView);
		slideImage7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pager.setCurrentItem(8);
			}
		});
		viewList.add(view);
		// last page
		view = inflater.inflate(R.layout.instruction_page, null);
		slideImage8 = (ImageView) view.findViewById(R.id.slideView);
		Button finBtn = (Button) view.findViewById(R.id.goButton);
		// The button is made visible only on this last slide page, though all slide pages share
		// one layout.
		finBtn.setVisibility(View.VISIBLE);
		finBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FlurryAgent.endTimedEvent("StartInstruction");
				finish();
			}
		});
		viewList.add(view);
		// hidden page
		view = inflater.inflate(R.layout.instruction_page, null);
		hiddenSlideImage = (ImageView) view.findViewById(R.id.slideView);
		hiddenSlideImage.setVisibility(View.GONE);
		// Added last, at index 9; swiping onto it is handled by onPageSelected as the end of the
		// walkthrough.
		viewList.add(view);
		// set pager param
		ViewListPagerAdapter adapter = new ViewListPagerAdapter(viewList);
		pager = new ViewPager(this);
		pager.setAdapter(adapter);
		// Setting page 0 before the listener exists fires no selection for the intro page.
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int position) {
				// For slides 4 to 6, the listener loads slides p and p-2 and clears p-3 and p+1,
				// leaving p-2 through p loaded whichever side the user arrives from. For example,
				// on position 5 slides 3 and 5 are loaded and 2 and 6 are cleared, while slide 4
				// keeps its picture from position 4 or 6. A slide ahead is therefore blank until
				// its page is selected.
				if (position == 1) {
					// Logged each time page 1 is selected, including on swiping back from page 2.
					FlurryAgent.logEvent("StartInstruction", true);
					slideImage1.setImageResource(R.drawable.slide1);
					slideImage2.setImageBitmap(null);

				}
				if (position == 2) {
					slideImage2.setImageResource(R.drawable.slide2);
					slideImage3.setImageBitmap(null);

				}
				if (position == 3) {
					slideImage1.setImageResource(R.drawable.slide1);
					slideImage3.setImageResource(R.drawable.slide3);
					slideImage4.setImageBitmap(null);

				}
				if (position == 4) {
					slideImage1.setImageBitmap(null);
					slideImage2.setImageResource(R.drawable.slide2);
					slideImage4.setImageResource(R.drawable.slide4);
					slideImage5.setImageBitmap(null);

				}
				if (position == 5) {
					slideImage2.setImageBitmap(null);
					slideImage6.setImageBitmap(null);
					slideImage3.setImageResource(R.drawable.slide3);
					slideImage5.setImageResource(R.drawable.slide5);
				}
				if (position == 6) {
					slideImage3.setImageBitmap(null);
					slideImage7.setImageBitmap(null);
					slideImage4.setImageResource(R.drawable.slide4);
					slideImage6.setImageResource(R.drawable.slide6);
				}
				if (position == 7) {
					slideImage4.setImageBitmap(null);
					slideImage5.setImageResource(R.drawable.slide5);
					slideImage7.setImageResource(R.drawable.slide7);
				}
				// Slide 8 is loaded only here; slides 6 and 7 keep their pictures from earlier
				// positions.
				if (position == 8) {
					slideImage5.setImageBitmap(null);
					slideImage8.setImageResource(R.drawable.slide8);
				}
				// Position 9 is the blank trailing page, so swiping past the last slide completes
				// the walkthrough.
				if (position == 9) {
					FlurryAgent.endTimedEvent("StartInstruction");
					SolnotoApp.instance.markInstructionsShown();
					finish();
				}

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		setContentView(pager);
	}

	@Override
	public void onLowMemory() {
		// When memory runs low, the whole walkthrough is closed rather than kept open with its
		// bitmaps.
		super.onLowMemory();
		finish();
	}
}
