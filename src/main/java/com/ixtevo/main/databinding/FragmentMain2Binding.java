package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.R;

/**
 * The home shell: the tab container over the bottom bar (live, date, start live, moments,
 * mine) with the fans badge, bound to a MainContract2.View.
 */
public abstract class FragmentMain2Binding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.common.ui.widget.BadgeView bdMineUnread;

    @NonNull
    public final android.widget.ImageView btnRoom;

    @NonNull
    public final android.widget.FrameLayout flContainer;

    @NonNull
    public final com.ixtevo.main.homepage.widget.MainBottomButton homepage;

    @NonNull
    public final android.view.View mainBottomBg;

    @NonNull
    public final com.ixtevo.main.homepage.widget.MainBottomButton mine;

    @NonNull
    public final android.view.View redPoint;

    @NonNull
    public final android.view.View redPointHomepage;

    @NonNull
    public final com.ixtevo.main.homepage.widget.MainBottomButton share;

    @NonNull
    public final com.ixtevo.main.homepage.widget.MainBottomButton vchat;

    @Bindable
    @Nullable
    protected com.ixtevo.main.homepage.contract.MainContract2.View mView;

    protected FragmentMain2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixnetor.common.ui.widget.BadgeView bdMineUnread
            , android.widget.ImageView btnRoom
            , android.widget.FrameLayout flContainer
            , com.ixtevo.main.homepage.widget.MainBottomButton homepage
            , android.view.View mainBottomBg
            , com.ixtevo.main.homepage.widget.MainBottomButton mine
            , android.view.View redPoint
            , android.view.View redPointHomepage
            , com.ixtevo.main.homepage.widget.MainBottomButton share
            , com.ixtevo.main.homepage.widget.MainBottomButton vchat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bdMineUnread = bdMineUnread;
        this.btnRoom = btnRoom;
        this.flContainer = flContainer;
        this.homepage = homepage;
        this.mainBottomBg = mainBottomBg;
        this.mine = mine;
        this.redPoint = redPoint;
        this.redPointHomepage = redPointHomepage;
        this.share = share;
        this.vchat = vchat;
    }

    public abstract void setView(@Nullable com.ixtevo.main.homepage.contract.MainContract2.View view);

    @Nullable
    public com.ixtevo.main.homepage.contract.MainContract2.View getView() {
        return mView;
    }

    @NonNull
    public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMain2Binding>inflateInternal(inflater, R.layout.fragment_main2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMain2Binding>inflateInternal(inflater, R.layout.fragment_main2, null, false, component);
    }

    public static FragmentMain2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMain2Binding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMain2Binding) bind(component, view, R.layout.fragment_main2);
    }
}
