/*
 * Exposes this module's screens through the IProviderMain interface: the main fragment as a
 * FragmentIntent, a theme's rooms, the followed-live fragment, a configured dynamic item list, and
 * navigation to the dynamic square. Each method creates a new object or passes a class reference,
 * and no state is kept between calls.
 */
package com.ixtevo.main;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.main.homepage.fragment.MainFragment2;
import com.ixtevo.main.homepage.fragment.ZoneFollowFragment;
import com.ixtevo.main.livelist.fragment.ThemeLiveFragment;
import com.ixtevo.main.moments.DynamicItemListFragment;
import com.ixtevo.main.moments.DynamicSquareFragment;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.provider.IProviderMain;

public class MainProvider implements IProviderMain {

    @Override
    public FragmentIntent getMainFragmentIntent() {
        return new FragmentIntent(MainFragment2.class);
    }

    /**
     * The rooms of one theme, titled with the theme's name.
     */
    @Override
    public FragmentIntent getThemeFragmentIntent(int themeId, String title) {
        FragmentIntent intent = new FragmentIntent(ThemeLiveFragment.class);
        intent.putInt(ThemeLiveFragment.TYPE_THEME_ID, themeId);
        intent.putString(ThemeLiveFragment.TYPE_THEME_TAG, title);
        return intent;
    }

    @Override
    public Fragment getCareAboutLiveFragment() {
        return new ZoneFollowFragment();
    }

    /**
     * Hard-coded true, since getMainFragmentIntent in this class always returns an intent.
     */
    @Override
    public boolean mainFragmentExist() {
        return true;
    }

    /**
     * Each call creates a new fragment whose three arguments are stored in a Bundle under the
     * fixed keys "user_id", "dynamic_from" and "dynamic_column". Bundle accepts a null userId and
     * stores it as null.
     */
    @Override
    public Fragment getDynamicItemFragment(String userId, int dynamicColumnType, int from) {
        DynamicItemListFragment dynamicItemListFragment = new DynamicItemListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        bundle.putInt("dynamic_from", from);
        bundle.putInt("dynamic_column", dynamicColumnType);
        dynamicItemListFragment.setArguments(bundle);
        return dynamicItemListFragment;
    }

    @Override
    public void startDynamicSquareFragment(BaseView baseView) {
        // Navigation is delegated to the given view, which receives only the fragment class, not
        // an instance.
        baseView.startFragment(DynamicSquareFragment.class);
    }

    /**
     * Empty, so none of the other methods depend on init having been called first.
     */
    @Override
    public void init(Context context) {

    }
}
