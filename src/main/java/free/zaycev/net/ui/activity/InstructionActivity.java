/*
 * Shows a ten-page swipeable walkthrough built in code: an intro page with next and skip buttons,
 * eight slide pages whose images are fetched over the network, and a blank last page. All pages
 * are inflated up front and given to InstructionPagerAdapter in list order, which is their pager
 * index. Slide images are loaded lazily in onPageSelected, which fetches the current and nearby
 * slides and clears farther ones to limit memory. Reaching the last page or pressing the go button
 * ends the timed analytics event, marks the instruction as shown in App, and finishes; skip only
 * logs an event and finishes.
 */
package free.zaycev.net.ui.activity;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.app.App;
import com.squareup.picasso.Picasso;
import com.flurry.android.FlurryAgent;

import free.zaycev.net.R;
import free.zaycev.net.b.InstructionPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class InstructionActivity extends BaseActivity {
    /**
     * Picasso instance built for this activity alone; onDestroy shuts it down.
     */
    Picasso imageLoader;
    /**
     * slideImageN sits on pager page N; these are fields so onPageSelected can load or clear them.
     */
    ImageView slideImage1;
    ImageView slideImage2;
    ImageView slideImage3;
    ImageView slideImage4;
    ImageView slideImage5;
    ImageView slideImage6;
    ImageView slideImage7;
    ImageView slideImage8;
    private ImageView slideImage9;
    /**
     * Assigned near the end of onCreate; the click listeners above read it, which works because no
     * click can arrive before onCreate returns.
     */
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // A separate instance, so shutting it down in onDestroy affects only this screen's loader.
        imageLoader = new Picasso.Builder(this).build();

        LayoutInflater inflater = LayoutInflater.from(this);
        List<View> pages = new ArrayList<View>();

        View v = inflater.inflate(R.layout.instruction_first_page, null);

        final Button next = (Button) v.findViewById(R.id.nextSlidePlease);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps to page 1, whose selection starts the timed event and fetches slide 1.
                pager.setCurrentItem(1);
            }
        });
        Button itself = (Button) v.findViewById(R.id.itSelf);
        itself.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlurryAgent.logEvent("SkipInstruction");
                finish();
            }
        });
        pages.add(v);

        View v2 = inflater.inflate(R.layout.instruction_page, null);
        slideImage1 = (ImageView) v2.findViewById(R.id.slideView);
        // Tapping a slide advances one page. Each listener hard-codes the next index, so inserting
        // a page means renumbering these and the cases in onPageSelected.
        slideImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pager.setCurrentItem(2);
            }
        });
        pages.add(v2);


        View v3 = inflater.inflate(R.layout.instruction_page, null);
        slideImage2 = (ImageView) v3.findViewById(R.id.slideView);
        slideImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pager.setCurrentItem(3);
            }
        });
        pages.add(v3);

        View v4 = inflater.inflate(R.layout.instruction_page, null);
        slideImage3 = (ImageView) v4.findViewById(R.id.slideView);
        slideImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pager.setCurrentItem(4);
            }
        });
        pages.add(v4);


        View v5 = inflater.inflate(R.layout.instruction_page, null);
        slideImage4 = (ImageView) v5.findViewById(R.id.slideView);
        slideImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pager.setCurrentItem(5);
            }
        });
        pages.add(v5);

        View v6 = inflater.inflate(R.layout.instruction_page, null);
        slideImage5 = (ImageView) v6.findViewById(R.id.slideView);
        slideImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pager.setCurrentItem(6);
            }
        });
        pages.add(v6);

        View v7 = inflater.inflate(R.layout.instruction_page, null);
        slideImage6 = (ImageView) v7.findViewById(R.id.slideView);
        slideImage6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pager.setCurrentItem(7);
            }
        });
        pages.add(v7);

        View v8 = inflater.inflate(R.layout.instruction_page, null);
        slideImage7 = (ImageView) v8.findViewById(R.id.slideView);
        slideImage7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pager.setCurrentItem(8);
            }
        });
        pages.add(v8);

        View v9 = inflater.inflate(R.layout.instruction_page, null);
        slideImage8 = (ImageView) v9.findViewById(R.id.slideView);
        Button goButton = (Button) v9.findViewById(R.id.goButton);
        // Only this page's copy of the shared layout shows the go button.
        goButton.setVisibility(View.VISIBLE);
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends the timed event begun on page 1. This button and swiping onto page 9 mark
                // the instruction as shown; skip just finishes.
                FlurryAgent.endTimedEvent("StartInstruction");
                App.getInstance().markViewInstructionShown();
                finish();
            }
        });
        pages.add(v9);

        View v10 = inflater.inflate(R.layout.instruction_page, null);
        slideImage9 = (ImageView) v10.findViewById(R.id.slideView);
        // The last page has its image hidden; it exists only so that swiping onto it closes the
        // walkthrough.
        slideImage9.setVisibility(View.GONE);
        pages.add(v10);


        InstructionPagerAdapter adapter = new InstructionPagerAdapter(pages);
        pager = new ViewPager(this);
        pager.setAdapter(adapter);
        // This runs before the listener is attached, so opening on page 0 fires no callback and no
        // slide is fetched until page 1 is selected.
        pager.setCurrentItem(0);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int changedPosition) {
                // Load the slides around the current page and release the ones further away
                if (changedPosition == 1) {
                    // The true flag makes this a timed event; it is ended by the go button or by
                    // reaching page 9.
                    FlurryAgent.logEvent("StartInstruction", true);
                    imageLoader.load("http://dl.tunes.example/static/1519/slide1.png").into(slideImage1);
                    slideImage2.setImageBitmap(null);
                }
                if (changedPosition == 2) {
                    imageLoader.load("http://dl.tunes.example/static/1520/slide2.png").into(slideImage2);
                    slideImage3.setImageBitmap(null);
                }
                if (changedPosition == 3) {
                    imageLoader.load("http://dl.tunes.example/static/1519/slide1.png").into(slideImage1);
                    imageLoader.load("http://dl.tunes.example/static/1521/slide3.png").into(slideImage3);
                    slideImage4.setImageBitmap(null);
                }
                // For example, selecting page 4 clears page 1, fetches pages 2 and 4, and clears
                // page 5, while page 3 keeps the image it got when page 3 was selected.
                if (changedPosition == 4) {
                    slideImage1.setImageBitmap(null);

                    imageLoader.load("http://dl.tunes.example/static/1520/slide2.png").into(slideImage2);
                    imageLoader.load("http://dl.tunes.example/static/1522/slide4.png").into(slideImage4);
                    slideImage5.setImageBitmap(null);
                }
                if (changedPosition == 5) {
                    slideImage2.setImageBitmap(null);
                    slideImage6.setImageBitmap(null);
                    imageLoader.load("http://dl.tunes.example/static/1521/slide3.png").into(slideImage3);
                    imageLoader.load("http://dl.tunes.example/static/1523/slide5.png").into(slideImage5);
                }
                if (changedPosition == 6) {
                    slideImage3.setImageBitmap(null);
                    slideImage7.setImageBitmap(null);
                    imageLoader.load("http://dl.tunes.example/static/1522/slide4.png").into(slideImage4);
                    imageLoader.load("http://dl.tunes.example/static/1524/slide6.png").into(slideImage6);
                }
                if (changedPosition == 7) {
                    slideImage4.setImageBitmap(null);
                    imageLoader.load("http://dl.tunes.example/static/1523/slide5.png").into(slideImage5);
                    imageLoader.load("http://dl.tunes.example/static/1525/slide7.png").into(slideImage7);
                }
                if (changedPosition == 8) {
                    slideImage5.setImageBitmap(null);
                    imageLoader.load("http://dl.tunes.example/static/1526/slide8.png").into(slideImage8);
                }
                // Swiping onto the blank page does the same as the go button.
                if (changedPosition == 9) {
                    FlurryAgent.endTimedEvent("StartInstruction");
                    App.getInstance().markViewInstructionShown();
                    finish();
                }

            }
        });
        // The pager itself is the whole content view; no layout file wraps it.
        setContentView(pager);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super so this loader's pending work is stopped as the activity goes away.
        imageLoader.shutdown();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Under memory pressure the walkthrough just closes without marking the instruction as
        // shown.
        finish();
    }
}
