/*
 * Holds typed references to the twelve views of the zone page header layout and offers static
 * factories that either inflate that layout or wrap a root that is already inflated. Each inflate
 * and bind overload without a component argument passes DataBindingUtil.getDefaultComponent() to
 * its deprecated twin. That twin hands R.layout.view_zone_page_header_version2 to ViewDataBinding
 * and casts the result. ViewZonePageHeaderVersion2BindingImpl extends the class and supplies the
 * views from its mapping array.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract with a protected constructor, so a subclass must supply the views.
 */
public abstract class ViewZonePageHeaderVersion2Binding extends ViewDataBinding {
    // views
    @NonNull
    public final com.ixtevo.widget.Banner bannerZoneHead;
    @NonNull
    public final com.ixtevo.image.YzImageView fireflyIncomeFirst;
    @NonNull
    public final com.ixtevo.image.YzImageView fireflyIncomeSecond;
    @NonNull
    public final com.ixtevo.image.YzImageView fireflyIncomeThird;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView fireflyText;
    @NonNull
    public final com.ixnetor.community.ui.widget.RichBgWithIconView firstLayout;
    @NonNull
    public final android.widget.LinearLayout firstThreeFireflyIncomeHeaderLayout;
    @NonNull
    public final com.ixnetor.community.ui.widget.LiveStatusView liveAnimView;
    @NonNull
    public final com.ixnetor.community.ui.widget.pageIndicator.PageIndicatorLayout pagerIndicator;
    @NonNull
    public final com.ixnetor.community.ui.widget.RichBgWithIconView secondLayout;
    @NonNull
    public final com.ixnetor.community.ui.widget.RichBgWithIconView thirdLayout;
    @NonNull
    public final com.ixtevo.image.YzImageView zoneAvatar;

    /**
     * Parameters follow the field names in alphabetical order, and the subclass passes its casts
     * in this same order. _localFieldCount tells ViewDataBinding how many observable fields to
     * track; the Impl passes 0.
     */
    protected ViewZonePageHeaderVersion2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixtevo.widget.Banner bannerZoneHead
        , com.ixtevo.image.YzImageView fireflyIncomeFirst
        , com.ixtevo.image.YzImageView fireflyIncomeSecond
        , com.ixtevo.image.YzImageView fireflyIncomeThird
        , com.ixnetor.common.ui.widget.YzTextView fireflyText
        , com.ixnetor.community.ui.widget.RichBgWithIconView firstLayout
        , android.widget.LinearLayout firstThreeFireflyIncomeHeaderLayout
        , com.ixnetor.community.ui.widget.LiveStatusView liveAnimView
        , com.ixnetor.community.ui.widget.pageIndicator.PageIndicatorLayout pagerIndicator
        , com.ixnetor.community.ui.widget.RichBgWithIconView secondLayout
        , com.ixnetor.community.ui.widget.RichBgWithIconView thirdLayout
        , com.ixtevo.image.YzImageView zoneAvatar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerZoneHead = bannerZoneHead;
        this.fireflyIncomeFirst = fireflyIncomeFirst;
        this.fireflyIncomeSecond = fireflyIncomeSecond;
        this.fireflyIncomeThird = fireflyIncomeThird;
        this.fireflyText = fireflyText;
        this.firstLayout = firstLayout;
        this.firstThreeFireflyIncomeHeaderLayout = firstThreeFireflyIncomeHeaderLayout;
        this.liveAnimView = liveAnimView;
        this.pagerIndicator = pagerIndicator;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.zoneAvatar = zoneAvatar;
    }

    /**
     * attachToRoot follows LayoutInflater: when true the inflated root is added to root, and when
     * false root only supplies layout parameters.
     */
    @NonNull
    public static ViewZonePageHeaderVersion2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewZonePageHeaderVersion2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the layout id resolves to this binding type; any other mapping would
        // throw ClassCastException.
        return (ViewZonePageHeaderVersion2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ixnetor.community.R.layout.view_zone_page_header_version2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewZonePageHeaderVersion2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the result is not attached and its root gets no layout
        // parameters from a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewZonePageHeaderVersion2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewZonePageHeaderVersion2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ixnetor.community.R.layout.view_zone_page_header_version2, null, false, bindingComponent);
    }
    @NonNull
    public static ViewZonePageHeaderVersion2Binding bind(@NonNull android.view.View view) {
        // Wraps a view that is already the root of view_zone_page_header_version2, such as one
        // inflated through LayoutInflater directly, instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewZonePageHeaderVersion2Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding class to build for the view, and the
        // result is cast the same way as the inflate results.
        return (ViewZonePageHeaderVersion2Binding)bind(bindingComponent, view, com.ixnetor.community.R.layout.view_zone_page_header_version2);
    }
}
