/*
 * Root layout of the main screen. Once inflation finishes, it looks up its header, search, tab
 * strip, ad area, pager and control panel and exposes them as public fields. applyTheme then
 * colours these views for one of three flavors in a light or dark theme and enables or disables
 * paging and tabs. The fields are null until onFinishInflate runs, so applyTheme must only be
 * called after the layout has been inflated.
 */
package com.app.root;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.PagerSlidingTabStrip;
import com.app.model.DelayAutoCompleteTextView;
import com.app.ui.custom.PaginableViewPager;

import free.solnoto.net.R;

public class RootView extends RelativeLayout {

    /**
     * Assigned in onFinishInflate; public so other code can reach the views without its own
     * lookups.
     */
    public RelativeLayout mainHead;

    public ImageView launcherButton;
    public DelayAutoCompleteTextView searchField;
    public ImageView searchImage;

    public PagerSlidingTabStrip tabStrip;
    public RelativeLayout adPlace;
    public PaginableViewPager pager;

    public RelativeLayout controlPanel;

    /**
     * Only the XML constructor exists, so the view is built by inflation, which also triggers
     * onFinishInflate.
     */
    public RootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // The framework calls this after all child views from XML are added, the first point at
        // which findViewById can find them.
        super.onFinishInflate();

        // Each cast assumes the layout gives that id the matching view class; a mismatch throws
        // ClassCastException, and a missing id leaves the field null.
        mainHead = (RelativeLayout) findViewById(R.id.mainHead);
        launcherButton = (ImageView) findViewById(R.id.btnLauncher);
        searchField = (DelayAutoCompleteTextView) findViewById(R.id.atvSearch);
        searchImage = (ImageView) findViewById(R.id.searchImage);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        adPlace = (RelativeLayout) findViewById(R.id.adPlace);
        pager = (PaginableViewPager) findViewById(R.id.pager);
        controlPanel = (RelativeLayout) findViewById(R.id.controlPanel);
    }

    /**
     * flavor 0 and any unlisted value share one look, 1 locks the pager and tabs, and 2 uses the
     * mysong colours. realTheme is compared case-sensitively with "dark", so "Dark" or any other
     * string gets the light palette, and a null realTheme throws.
     */
    public void applyTheme(String realTheme, int flavor) {
        // Paging and tabs are re-enabled on every call so that an earlier flavor 1 call does not
        // leave them off; only case 1 turns them off again.
        pager.setPagingEnabled(true);

        tabStrip.setDisabled(false);

        switch(flavor){
            case 0://заяц
                // The launcher icon is set before the theme check because it is the same in light
                // and dark.
                launcherButton.setImageResource(R.drawable.headzayac);

                if (realTheme.equals("dark")) {

                    mainHead.setBackgroundResource(R.color.solnoto_head_bg_dark);
                    // The search text takes the header background colour rather than a separate
                    // text colour.
                    searchField.setTextColor(getResources().getColor(R.color.solnoto_head_bg_dark));
                    searchImage.setImageResource(R.drawable.search_zayac_dark);

                    tabStrip.setBackgroundResource(R.color.solnoto_slider_bg_dark);
                    // The underline is transparent in every branch; the divider and indicator use
                    // the same colour as the pager background.
                    tabStrip.setUnderlineColorResource(R.color.transperent);
                    tabStrip.setDividerColorResource(R.color.solnoto_list_bg_dark);
                    tabStrip.setIndicatorColorResource(R.color.solnoto_list_bg_dark);
                    pager.setBackgroundResource(R.color.solnoto_list_bg_dark);
                    controlPanel.setBackgroundResource(R.color.solnoto_head_bg_dark);
                    adPlace.setBackgroundResource(R.color.solnoto_slider_bg_dark);

                } else {
                    mainHead.setBackgroundResource(R.color.solnoto_head_bg_light);
                    searchField.setTextColor(getResources().getColor(R.color.solnoto_head_bg_light));
                    searchImage.setImageResource(R.drawable.search_zayac_light);
                    tabStrip.setBackgroundResource(R.color.solnoto_slider_bg_light);
                    tabStrip.setUnderlineColorResource(R.color.transperent);
                    tabStrip.setDividerColorResource(R.color.solnoto_list_bg_light);
                    tabStrip.setIndicatorColorResource(R.color.solnoto_list_bg_light);
                    pager.setBackgroundResource(R.color.solnoto_list_bg_light);
                    controlPanel.setBackgroundResource(R.color.solnoto_head_bg_light);
                    adPlace.setBackgroundResource(R.color.solnoto_slider_bg_light);
                }
                break;
            case 1://vk
                // Turns off page swiping and tab selection, overriding the values set at the top
                // of the method.
                pager.setPagingEnabled(false);
                tabStrip.setDisabled(true);
                launcherButton.setImageResource(R.drawable.headvk);

                if (realTheme.equals("dark")) {

                    mainHead.setBackgroundResource(R.color.vk_head_bg_dark);
                    searchField.setTextColor(getResources().getColor(R.color.vk_head_bg_dark));
                    searchImage.setImageResource(R.drawable.search_vk_dark);
                    tabStrip.setBackgroundResource(R.color.vk_slider_bg_dark);
                    tabStrip.setUnderlineColorResource(R.color.transperent);
                    // Unlike every other branch, the dark vk palette makes the divider transparent
                    // instead of list-coloured.
                    tabStrip.setDividerColorResource(R.color.transperent);
                    tabStrip.setIndicatorColorResource(R.color.vk_list_bg_dark);
                    pager.setBackgroundResource(R.color.vk_list_bg_dark);
                    controlPanel.setBackgroundResource(R.color.vk_head_bg_dark);
                    controlPanel.setBackgroundResource(R.color.vk_head_bg_dark);
                    adPlace.setBackgroundResource(R.color.vk_slider_bg_dark);

                } else {
                    mainHead.setBackgroundResource(R.color.vk_head_bg_light);
                    searchField.setTextColor(getResources().getColor(R.color.vk_head_bg_light));
                    searchImage.setImageResource(R.drawable.search_vk_light);
                    tabStrip.setBackgroundResource(R.color.vk_slider_bg_light);
                    tabStrip.setUnderlineColorResource(R.color.transperent);
                    tabStrip.setDividerColorResource(R.color.vk_list_bg_light);
                    tabStrip.setIndicatorColorResource(R.color.vk_list_bg_light);
                    pager.setBackgroundResource(R.color.vk_list_bg_light);
                    controlPanel.setBackgroundResource(R.color.vk_head_bg_light);
                    adPlace.setBackgroundResource(R.color.vk_slider_bg_light);
                }
                break;
            case 2: //my
                // Uses headmysong and the mysong_* colours, set in the same order as case 0.
                launcherButton.setImageResource(R.drawable.headmysong);

                if (realTheme.equals("dark")) {

                    mainHead.setBackgroundResource(R.color.mysong_head_bg_dark);
                    searchField.setTextColor(getResources().getColor(R.color.mysong_head_bg_dark));
                    searchImage.setImageResource(R.drawable.search_my_dark);
                    tabStrip.setBackgroundResource(R.color.mysong_slider_bg_dark);
                    tabStrip.setUnderlineColorResource(R.color.transperent);
                    tabStrip.setDividerColorResource(R.color.mysong_list_bg_dark);
                    tabStrip.setIndicatorColorResource(R.color.mysong_list_bg_dark);
                    pager.setBackgroundResource(R.color.mysong_list_bg_dark);
                    controlPanel.setBackgroundResource(R.color.mysong_head_bg_dark);
                    adPlace.setBackgroundResource(R.color.mysong_slider_bg_dark);

                } else {
                    mainHead.setBackgroundResource(R.color.mysong_head_bg_light);
                    searchField.setTextColor(getResources().getColor(R.color.mysong_head_bg_light));
                    searchImage.setImageResource(R.drawable.search_my_light);
                    tabStrip.setBackgroundResource(R.color.mysong_slider_bg_light);
                    tabStrip.setUnderlineColorResource(R.color.transperent);
                    tabStrip.setDividerColorResource(R.color.mysong_list_bg_light);
                    tabStrip.setIndicatorColorResource(R.color.mysong_list_bg_light);
                    pager.setBackgroundResource(R.color.mysong_list_bg_light);
                    controlPanel.setBackgroundResource(R.color.mysong_head_bg_light);
                    adPlace.setBackgroundResource(R.color.mysong_slider_bg_light);
                }
                break;
            // Fallback for any flavor other than 0, 1 or 2. It repeats case 0 exactly, so a change
            // to that look has to be made in both places.
            default://заяц

                launcherButton.setImageResource(R.drawable.headzayac);

                if (realTheme.equals("dark")) {

                    mainHead.setBackgroundResource(R.color.solnoto_head_bg_dark);
                    searchField.setTextColor(getResources().getColor(R.color.solnoto_head_bg_dark));
                    searchImage.setImageResource(R.drawable.search_zayac_dark);

                    tabStrip.setBackgroundResource(R.color.solnoto_slider_bg_dark);
                    tabStrip.setUnderlineColorResource(R.color.transperent);
                    tabStrip.setDividerColorResource(R.color.solnoto_list_bg_dark);
                    tabStrip.setIndicatorColorResource(R.color.solnoto_list_bg_dark);
                    pager.setBackgroundResource(R.color.solnoto_list_bg_dark);
                    controlPanel.setBackgroundResource(R.color.solnoto_head_bg_dark);
                    adPlace.setBackgroundResource(R.color.solnoto_slider_bg_dark);

                } else {
                    mainHead.setBackgroundResource(R.color.solnoto_head_bg_light);
                    searchField.setTextColor(getResources().getColor(R.color.solnoto_head_bg_light));
                    searchImage.setImageResource(R.drawable.search_zayac_light);
                    tabStrip.setBackgroundResource(R.color.solnoto_slider_bg_light);
                    tabStrip.setUnderlineColorResource(R.color.transperent);
                    tabStrip.setDividerColorResource(R.color.solnoto_list_bg_light);
                    tabStrip.setIndicatorColorResource(R.color.solnoto_list_bg_light);
                    pager.setBackgroundResource(R.color.solnoto_list_bg_light);
                    controlPanel.setBackgroundResource(R.color.solnoto_head_bg_light);
                    adPlace.setBackgroundResource(R.color.solnoto_slider_bg_light);
                }
        }


    }

}
