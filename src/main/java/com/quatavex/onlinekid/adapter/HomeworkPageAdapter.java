/*
 * Serves the given fragment list to a ViewPager by index. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * keeps only the visible page resumed and holds the others at STARTED.
 */
package com.quatavex.onlinekid.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The homework screen's pages, one fragment each, over the list it was given.
 */
public class HomeworkPageAdapter extends FragmentPagerAdapter {
    List<Fragment> list;

    public HomeworkPageAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance, so each position maps to the same fragment object for as
        // long as the list is unchanged.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
