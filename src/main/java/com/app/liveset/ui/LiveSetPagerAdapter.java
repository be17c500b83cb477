package com.app.liveset.ui;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.App;
import com.app.livesets.model.ActiveLiveSet;

import free.solnoto.net.R;
import livetracks.LiveTracksFragment;
import settracks.SetTracksFragment;

/**
 * The live set's two pages: page 0 the live tracks, page 1 the set's tracks. Both are made at
 * once, so the screen can wait for a page's view before the pager adds it.
 */
public class LiveSetPagerAdapter extends FragmentPagerAdapter {
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public LiveSetPagerAdapter(FragmentManager fragmentManager, ActiveLiveSet activeLiveSet) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments.put(0, LiveTracksFragment.newInstance(activeLiveSet));
        fragments.put(1, SetTracksFragment.newInstance(activeLiveSet));
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return App.getContext().getString(position == 0 ? R.string.liveset_tab_live : R.string.liveset_tab_set);
    }
}
