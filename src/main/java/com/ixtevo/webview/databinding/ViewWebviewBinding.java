/*
 * Typed binding for the view_webview layout (YzWebView's content): the web view, the vehicle
 * entrance animation and its close button, as final fields.
 */
package com.ixtevo.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixtevo.image.widget.WebpAnimationView2;
import com.ixtevo.webview.R;

/**
 * Callers use this base type. The subclass finds the views and passes them to the constructor, and
 * the static inflate and bind methods return this type, all resolving to R.layout.view_webview.
 */
public abstract class ViewWebviewBinding extends ViewDataBinding {
    @NonNull
    public final WebView viewWebView;
    @NonNull
    public final WebpAnimationView2 webpZuojiaEnter;
    @NonNull
    public final YzImageView zuojiaClose;

    /**
     * The three views arrive already cast by the subclass, in the order web view, animation, close
     * button. _localFieldCount is the number of watched observables.
     */
    protected ViewWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WebView viewWebView, WebpAnimationView2 webpZuojiaEnter, YzImageView zuojiaClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewWebView = viewWebView;
        this.webpZuojiaEnter = webpZuojiaEnter;
        this.zuojiaClose = zuojiaClose;
    }
    @NonNull
    public static ViewWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // The short overloads pass DataBindingUtil's default component on to the deprecated
        // overloads that take one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // With a null parent and attachToRoot false, the root view comes back unattached, and the
        // caller must add it somewhere.
        return (ViewWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_webview, null, false, _bindingComponent);
    }
    @NonNull
    public static ViewWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the inflated views are added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ViewWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_webview, root, attachToRoot, _bindingComponent);
    }
    public static ViewWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewWebviewBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // view must be the root view of an inflated view_webview, because the binding is looked up
        // for that layout id.
        return (ViewWebviewBinding)bind(_bindingComponent, view, R.layout.view_webview);
    }
}
