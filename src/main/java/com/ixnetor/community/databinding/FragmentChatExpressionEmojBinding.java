/*
 * Declares the typed handle for the chat emoji expression layout and holds a CirclePageIndicator
 * and an RtlViewPager as final fields. The static inflate and bind calls resolve
 * R.layout.fragment_chat_expression_emoj through ViewDataBinding and return the matching subclass,
 * whose constructor supplies both views.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.viewpagerindicator.CirclePageIndicator;
import com.ixnetor.community.R;

public abstract class FragmentChatExpressionEmojBinding extends ViewDataBinding {
    @NonNull
    public final CirclePageIndicator pagerIndicator;
    @NonNull
    public final RtlViewPager vpFace;

    /**
     * The indicator comes before the pager, so a subclass must pass its views in this order.
     */
    protected FragmentChatExpressionEmojBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CirclePageIndicator pagerIndicator, RtlViewPager vpFace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagerIndicator = pagerIndicator;
        this.vpFace = vpFace;
    }

    /**
     * Delegates with the default component so callers need not supply one.
     */
    public static FragmentChatExpressionEmojBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChatExpressionEmojBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChatExpressionEmojBinding>inflateInternal(inflater, R.layout.fragment_chat_expression_emoj, root, attachToRoot, component);
    }

    /**
     * Inflates detached, leaving the caller to add the root view to a parent.
     */
    public static FragmentChatExpressionEmojBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChatExpressionEmojBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentChatExpressionEmojBinding>inflateInternal(inflater, R.layout.fragment_chat_expression_emoj, null, false, component);
    }

    public static FragmentChatExpressionEmojBinding bind(@NonNull View view) {
        // The view must come from fragment_chat_expression_emoj for the cast in the overload below
        // to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChatExpressionEmojBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentChatExpressionEmojBinding)bind(component, view, R.layout.fragment_chat_expression_emoj);
    }
}
