/*
 * Declares the typed binding for the recording screen layout, exposing its back button, tab
 * indicator and RTL-aware view pager as final fields set once in the constructor. Every static
 * factory ends in inflateInternal or bind with R.layout.fragment_recording_layout. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * ones.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.ixnetor.community.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentRecordingLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final RtlViewPager viewPager;
    /**
     * The subclass passes views already resolved from the layout, so these fields are non-null for
     * the binding's lifetime. _localFieldCount tells the base class how many observable fields to
     * track.
     */
    protected FragmentRecordingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backBtn, MagicIndicator magicIndicator, RtlViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }
    @NonNull
    public static FragmentRecordingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecordingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentRecordingLayoutBinding>inflateInternal(inflater, R.layout.fragment_recording_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRecordingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecordingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container, and the caller must add it to a view tree.
        return ViewDataBinding.<FragmentRecordingLayoutBinding>inflateInternal(inflater, R.layout.fragment_recording_layout, null, false, bindingComponent);
    }
    public static FragmentRecordingLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRecordingLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that was inflated from this layout and casts the returned base type to this
        // class.
        return (FragmentRecordingLayoutBinding)bind(bindingComponent, view, R.layout.fragment_recording_layout);
    }
}
