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
 * The old home screen: the page container over the bottom bar (live, video chat, start live,
 * messages, mine).
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnRoom;

    @NonNull
    public final com.ixtevo.main.homepage.widget.HomePageBottomItemView liveItem;

    @NonNull
    public final com.ixtevo.main.homepage.widget.HomePageBottomItemView messageItem;

    @NonNull
    public final com.ixtevo.main.homepage.widget.HomePageBottomItemView mineItem;

    @NonNull
    public final com.ixtevo.main.homepage.widget.HomePageBottomItemView singleliveItem;

    @Bindable
    @Nullable
    protected android.view.View.OnClickListener mOnClickListener;

    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView btnRoom
            , com.ixtevo.main.homepage.widget.HomePageBottomItemView liveItem
            , com.ixtevo.main.homepage.widget.HomePageBottomItemView messageItem
            , com.ixtevo.main.homepage.widget.HomePageBottomItemView mineItem
            , com.ixtevo.main.homepage.widget.HomePageBottomItemView singleliveItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRoom = btnRoom;
        this.liveItem = liveItem;
        this.messageItem = messageItem;
        this.mineItem = mineItem;
        this.singleliveItem = singleliveItem;
    }

    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
    }

    public static FragmentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMainBinding) bind(component, view, R.layout.fragment_main);
    }
}
