/*
 * Holds view references and a view model slot for the
 * layout_chat_input_single_shat_by_liveroom_view layout, with static factories that inflate or
 * bind it. Each factory passes that layout id to ViewDataBinding and casts the result. A concrete
 * subclass supplies setViewModel and the binding logic. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public abstract class LayoutChatInputSingleShatByLiveroomViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnGift;
    @NonNull
    public final Button btnMore;
    @NonNull
    public final YzImageView btnSend;
    @NonNull
    public final Button btnSetModeKeyboard;
    @NonNull
    public final EmojiconEditText etInput;
    @NonNull
    public final ImageView ivFaceNormal;
    @NonNull
    public final LinearLayout rlInput;
    @NonNull
    public final RelativeLayout sendMsgLayout;
    @NonNull
    public final ScrollView svInput;
    /**
     * Marked bindable; it is null until a model is set.
     */
    @Bindable
    protected SingleChatMainView mViewModel;

    /**
     * The views arrive already located in the inflated layout. _localFieldCount is the number of
     * observables the subclass can watch, and it is handed to the base class.
     */
    protected LayoutChatInputSingleShatByLiveroomViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnGift, Button btnMore, YzImageView btnSend, Button btnSetModeKeyboard, EmojiconEditText etInput, ImageView ivFaceNormal, LinearLayout rlInput, RelativeLayout sendMsgLayout, ScrollView svInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGift = btnGift;
        this.btnMore = btnMore;
        this.btnSend = btnSend;
        this.btnSetModeKeyboard = btnSetModeKeyboard;
        this.etInput = etInput;
        this.ivFaceNormal = ivFaceNormal;
        this.rlInput = rlInput;
        this.sendMsgLayout = sendMsgLayout;
        this.svInput = svInput;
    }

    /**
     * Declared here so callers can set a SingleChatMainView without knowing the concrete subclass.
     */
    public abstract void setViewModel(@Nullable SingleChatMainView viewModel);

    /**
     * Returns null before any model is set.
     */
    @Nullable
    public SingleChatMainView getViewModel() {
        return mViewModel;
    }

    /**
     * Attaches the inflated view to root only when attachToRoot is true; root may be null.
     */
    @NonNull
    public static LayoutChatInputSingleShatByLiveroomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutChatInputSingleShatByLiveroomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutChatInputSingleShatByLiveroomViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_chat_input_single_shat_by_liveroom_view, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the root view itself.
     */
    @NonNull
    public static LayoutChatInputSingleShatByLiveroomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutChatInputSingleShatByLiveroomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutChatInputSingleShatByLiveroomViewBinding)ViewDataBinding.<LayoutChatInputSingleShatByLiveroomViewBinding>inflateInternal(inflater, R.layout.layout_chat_input_single_shat_by_liveroom_view, null, false, bindingComponent);
    }

    /**
     * Binds a view that already holds this layout, using the default component.
     */
    public static LayoutChatInputSingleShatByLiveroomViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutChatInputSingleShatByLiveroomViewBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (LayoutChatInputSingleShatByLiveroomViewBinding)bind(bindingComponent, view, R.layout.layout_chat_input_single_shat_by_liveroom_view);
    }
}
