/*
 * Typed binding for the fragment_webview layout: every view with an id is exposed as a final
 * field, and factory methods either inflate the layout or bind a view that is already inflated.
 * All inflate variants end in ViewDataBinding.inflateInternal and all bind variants in
 * ViewDataBinding.bind, both keyed on R.layout.fragment_webview. The result is cast to this
 * abstract type, whose concrete subclass fills the fields through the protected constructor. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ixtevo.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixtevo.webview.R;
import com.ixtevo.webview.fragment.YzWebView;
import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.ui.widget.YzTextView;

/**
 * Abstract so that the view lookup lives in the subclass; callers hold this type and read its
 * fields, which are set once in the constructor and never reassigned.
 */
public abstract class FragmentWebviewBinding extends ViewDataBinding {
    @NonNull
    public final DefualtLayoutView defualtView;
    @NonNull
    public final YzImageView imgHelp;
    @NonNull
    public final YzImageView imgShareOrHelp;
    @NonNull
    public final LinearLayout lyShareOrHelp;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final ImageView webKefu;
    @NonNull
    public final YzWebView webView;
    @NonNull
    public final YZTitleBar yzTitleBar;
    @NonNull
    public final YzTextView yzivDewRecord;
    @NonNull
    public final YzImageView yzivWebpageRecord;
    @NonNull
    public final YzImageView yzivWebpageShare;
    protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DefualtLayoutView defualtView, YzImageView imgHelp, YzImageView imgShareOrHelp,
            LinearLayout lyShareOrHelp, ProgressBar progressBar, RelativeLayout rlTitle, ImageView webKefu,
            YzWebView webView, YZTitleBar yzTitleBar, YzTextView yzivDewRecord, YzImageView yzivWebpageRecord,
            YzImageView yzivWebpageShare) {
        // The parent keeps the component and root view; the local field count says how many
        // observable fields the binding watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.defualtView = defualtView;
        this.imgHelp = imgHelp;
        this.imgShareOrHelp = imgShareOrHelp;
        this.lyShareOrHelp = lyShareOrHelp;
        this.progressBar = progressBar;
        this.rlTitle = rlTitle;
        this.webKefu = webKefu;
        this.webView = webView;
        this.yzTitleBar = yzTitleBar;
        this.yzivDewRecord = yzivDewRecord;
        this.yzivWebpageRecord = yzivWebpageRecord;
        this.yzivWebpageShare = yzivWebpageShare;
    }
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // A null parent with attachToRoot false inflates a detached view tree, which the caller
        // must add to a container itself.
        return (FragmentWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_webview, null, false, _bindingComponent);
    }
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // When root is given and attachToRoot is true, the layout is added to root during
        // inflation; otherwise root only supplies layout parameters.
        return (FragmentWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, _bindingComponent);
    }
    public static FragmentWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWebviewBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Finds the binding for a view already inflated from fragment_webview; the cast assumes
        // the view really came from that layout.
        return (FragmentWebviewBinding)bind(_bindingComponent, view, R.layout.fragment_webview);
    }
}
