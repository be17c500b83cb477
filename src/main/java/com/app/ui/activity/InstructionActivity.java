/*
 * Shows an eight-page swipeable walkthrough that is built in code: one intro page, then seven
 * pages inflated from a shared layout, wrapped in a SlidePagerAdapter and hosted by a ViewPager
 * that is the whole content view. Tapping a slide image advances the pager, and each page
 * selection loads remote images into nearby slides with a Picasso instance owned by this activity,
 * while clearing slides further away. A timed event starts when the first slide page is selected.
 * It ends either when the go button is tapped or when the blank last page is reached, and only
 * reaching the last page opens the next screen; both paths finish the activity.
 */
package com.app.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.app.App;
import com.app.adapters.SlidePagerAdapter;
import com.app.tools.Navigation;
import com.squareup.picasso.Picasso;

import analytics2.EventLogger;
import analytics2.TimedEventTracker;

import free.solnoto.net.R;

import java.util.ArrayList;
import java.util.List;

public class InstructionActivity extends BaseFragmentActivity {
    private EventLogger tracker = null;
    private ViewPager pager = null;
    /**
     * Timed-event tracker for the walkthrough: started on pager index 1 and ended by the go button
     * or on reaching index 7.
     */
    private TimedEventTracker preferences = null;
    private Picasso imageLoader = null;
    /**
     * Image views of pager indexes 1 to 7, kept as fields so onPageSelected can load or clear them
     * as the user moves.
     */
    private ImageView slideImage1 = null;
    private ImageView slideImage2 = null;
    private ImageView slideImage3 = null;
    private ImageView slideImage4 = null;
    private ImageView slideImage5 = null;
    private ImageView slideImage6 = null;
    private ImageView slideImage7 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // RGB_565 stores 2 bytes per pixel instead of 4, so a 1080x1920 slide takes about 4.1 MB
        // rather than 8.3 MB.
        imageLoader = new Picasso.Builder(this).defaultBitmapConfig(Bitmap.Config.RGB_565).build();
        tracker = App.getInstance().getEventLogger();
        preferences = App.getInstance().getTimedEventTracker().get();

        LayoutInflater inflater = LayoutInflater.from(this);
        List<View> views = new ArrayList<View>();
        View page1 = inflater.inflate(R.layout.instruction_first_page, null);
        Button nextSlide = (Button)page1.findViewById(R.id.nextSlidePlease);
        nextSlide.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // pager is assigned further down in onCreate, but click handlers only run after
                // onCreate returns, so it is set by then.
                pager.setCurrentItem(1);
            }
        });

        Button itSelf = (Button)page1.findViewById(R.id.itSelf);
        itSelf.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping finishes without ending the timed event, which is only started once
                // index 1 is selected.
                tracker.logEvent("skip_instruction");
                finish();
            }
        });
        views.add(page1);

        View page2 = inflater.inflate(R.layout.instruction_page, null);
        slideImage1 = (ImageView)page2.findViewById(R.id.slideView);
        // Tapping a slide moves to the next index just as a swipe would, so onPageSelected still
        // runs and loads the images for it.
        slideImage1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pager.setCurrentItem(2);
            }
        });
        views.add(page2);

        View page3 = inflater.inflate(R.layout.instruction_page, null);
        slideImage2 = (ImageView)page3.findViewById(R.id.slideView);
        slideImage2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pager.setCurrentItem(3);
            }
        });
        views.add(page3);

        View page4 = inflater.inflate(R.layout.instruction_page, null);
        slideImage3 = (ImageView)page4.findViewById(R.id.slideView);
        slideImage3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pager.setCurrentItem(4);
            }
        });
        views.add(page4);

        View page5 = inflater.inflate(R.layout.instruction_page, null);
        slideImage4 = (ImageView)page5.findViewById(R.id.slideView);
        slideImage4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pager.setCurrentItem(5);
            }
        });
        views.add(page5);

        View page6 = inflater.inflate(R.layout.instruction_page, null);
        slideImage5 = (ImageView)page6.findViewById(R.id.slideView);
        slideImage5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pager.setCurrentItem(6);
            }
        });
        views.add(page6);

        View page7 = inflater.inflate(R.layout.instruction_page, null);
        slideImage6 = (ImageView)page7.findViewById(R.id.slideView);
        // Only this page makes its go button visible; it ends the timed event and finishes without
        // the navigation that reaching the last page triggers.
        Button go = (Button)page7.findViewById(R.id.goButton);
        go.setVisibility(View.VISIBLE);
        go.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                preferences.endTimedEvent("start_instruction");
                finish();
            }
        });
        views.add(page7);

        View page8 = inflater.inflate(R.layout.instruction_page, null);
        slideImage7 = (ImageView)page8.findViewById(R.id.slideView);
        // The last page shows no image; it exists so that swiping past the go page reaches index
        // 7, which onPageSelected treats as completion.
        slideImage7.setVisibility(View.GONE);

        views.add(page8);

        SlidePagerAdapter adapter = new SlidePagerAdapter(views);
        pager = new ViewPager(this);
        pager.setAdapter(adapter);
        // Index 0 is the intro page and needs no images, so the listener does nothing for it;
        // slide images are never fetched in onCreate, only on selection.
        pager.setCurrentItem(0);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Load the slides around the selected page and release the ones further away
                if (i == 1) {
                    // Runs every time index 1 is selected, including when the user swipes back to
                    // it from later pages.
                    preferences.startTimedEvent("start_instruction");
                    imageLoader.load("http://dl.slides-host.example/static/1519/slide1.png").into(slideImage1);
                    slideImage2.setImageBitmap(null);
                }
                if (i == 2) {
                    imageLoader.load("http://dl.slides-host.example/static/1520/slide2.png").into(slideImage2);
                    slideImage3.setImageBitmap(null);
                }
                if (i == 3) {
                    imageLoader.load("http://dl.slides-host.example/static/1519/slide1.png").into(slideImage1);
                    imageLoader.load("http://dl.slides-host.example/static/1521/slide3.png").into(slideImage3);
                    slideImage4.setImageBitmap(null);
                }
                if (i == 4) {
                    slideImage1.setImageBitmap(null);
                    imageLoader.load("http://dl.slides-host.example/static/1520/slide2.png").into(slideImage2);
                    imageLoader.load("http://dl.slides-host.example/static/1522/slide4.png").into(slideImage4);
                    slideImage5.setImageBitmap(null);
                }
                if (i == 5) {
                    slideImage2.setImageBitmap(null);
                    slideImage6.setImageBitmap(null);
                    imageLoader.load("http://dl.slides-host.example/static/1521/slide3.png").into(slideImage3);
                    imageLoader.load("http://dl.slides-host.example/static/1525/slide7.png").into(slideImage5);
                }
                if (i == 6) {
                    slideImage5.setImageBitmap(null);
                    imageLoader.load("http://dl.slides-host.example/static/1526/slide8.png").into(slideImage6);
                }
                if (i == 7) {
                    // Reaching the blank last page counts as finishing the walkthrough, so the
                    // next screen is opened before this one closes.
                    preferences.endTimedEvent("start_instruction");
                    Navigation.openAfterInstruction(InstructionActivity.this);
                    finish();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        setContentView(pager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Shuts down the Picasso instance built in onCreate, stopping its worker threads and
        // freeing its cache; imageLoader must not be used afterwards.
        imageLoader.shutdown();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // Closes the walkthrough instead of holding its slide bitmaps under memory pressure.
        finish();
    }
}
