package com.ixnetor.common.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of already-made fragments for a ViewPager, with their titles.
 */
public class FragmentVpAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private final List<T> fragments;
    private final String[] titles;

    public FragmentVpAdapter(FragmentManager fragmentManager, List<T> fragments) {
        this(fragmentManager, fragments, null);
    }

    public FragmentVpAdapter(FragmentManager fragmentManager, List<T> fragments, String[] titles) {
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
