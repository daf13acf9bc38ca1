/*
 * Hosts one user's followed-users list under a title bar. initExtra keeps the user id from the
 * fragment intent. onViewCreated then gets the main module's list fragment from the provider,
 * hands it that id under the key "userId" and adds it to the container as a child.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderMain;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.community.R;

/**
 * The users someone follows: a title over the home module's followed list of that user.
 */
public class TakeCareContainerFragment extends YzBaseFragment<ViewDataBinding, NullModel, NullPresenter> {
    /**
     * Key that callers put into the FragmentIntent. The child list reads the id under a different
     * key, "userId".
     */
    public static final String USER_ID = "user_id";
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_takecare_layout;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        if (intent != null) {
            // Stays null when there is no intent or no entry, and the child then receives a null
            // id.
            userId = intent.getString(USER_ID);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((YZTitleBar) view.findViewById(R.id.take_care_title_bar)).setHost(this);
        // After re-creation the child fragment manager restores the child itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        IProviderMain main = SingletonServiceHelper.getInstance().getSingleton(IProviderMain.class);
        // With no registered provider the container simply stays empty.
        if (main == null) {
            return;
        }
        Fragment followed = main.getCareAboutLiveFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        followed.setArguments(args);
        // commitAllowingStateLoss lets the add go through even after state was saved, at the cost
        // of it possibly being lost.
        getChildFragmentManager().beginTransaction().add(R.id.fragment_container, followed).commitAllowingStateLoss();
    }
}
