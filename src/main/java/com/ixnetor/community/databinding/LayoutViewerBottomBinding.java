/*
 * Declares the typed handle for the layout_viewer_bottom layout: seven final view references
 * handed in by a subclass constructor, two bindable variables, and static factories. Every inflate
 * overload ends in inflateInternal with that layout id, using the default DataBindingComponent
 * when none is passed. bind attaches in the same way to a view that is already inflated.
 * setIsAnchor and setBottomView are left to the subclass, which stores the value and schedules a
 * rebind.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.widget.WebpAnimationView2;
import com.ixnetor.common.ui.widget.MessageAnimView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView;

public abstract class LayoutViewerBottomBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgGiftOrCameraMenu;
    @NonNull
    public final ImageView ivRoomBottomMenu;
    @NonNull
    public final MessageAnimView ivRoomMessage;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivTurntable;
    @NonNull
    public final TextView tvViewerChat;
    @NonNull
    public final WebpAnimationView2 webpFirstRechargeEnter;
    /**
     * A nullable Boolean returned unchanged by getIsAnchor, so a caller sees null until a value is
     * set.
     */
    @Bindable
    protected Boolean mIsAnchor;
    /**
     * The object whose LiveData properties the subclass observes and whose action methods its
     * click handling calls.
     */
    @Bindable
    protected LiveContentBottomView mBottomView;

    protected LayoutViewerBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgGiftOrCameraMenu, ImageView ivRoomBottomMenu, MessageAnimView ivRoomMessage,
        ImageView ivShare, ImageView ivTurntable, TextView tvViewerChat,
        WebpAnimationView2 webpFirstRechargeEnter) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgGiftOrCameraMenu = imgGiftOrCameraMenu;
        this.ivRoomBottomMenu = ivRoomBottomMenu;
        this.ivRoomMessage = ivRoomMessage;
        this.ivShare = ivShare;
        this.ivTurntable = ivTurntable;
        this.tvViewerChat = tvViewerChat;
        this.webpFirstRechargeEnter = webpFirstRechargeEnter;
    }

    public abstract void setIsAnchor(@Nullable Boolean isAnchor);

    @Nullable
    public Boolean getIsAnchor() {
        return mIsAnchor;
    }

    public abstract void setBottomView(@Nullable LiveContentBottomView bottomView);

    @Nullable
    public LiveContentBottomView getBottomView() {
        return mBottomView;
    }

    @NonNull
    public static LayoutViewerBottomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil, so adapters supplied
        // through that component also apply to this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use DataBindingUtil.inflate(inflater, R.layout.layout_viewer_bottom, root, attachToRoot, component)
     */
    @Deprecated
    @NonNull
    public static LayoutViewerBottomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutViewerBottomBinding>inflateInternal(inflater, R.layout.layout_viewer_bottom, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutViewerBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated views are not attached, and no parent's layout params are
        // applied to the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use DataBindingUtil.inflate(inflater, R.layout.layout_viewer_bottom, null, false, component)
     */
    @Deprecated
    @NonNull
    public static LayoutViewerBottomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<LayoutViewerBottomBinding>inflateInternal(inflater, R.layout.layout_viewer_bottom, null, false, component);
    }

    /**
     * Expects a view already inflated from layout_viewer_bottom; the base bind result is cast to
     * this type.
     */
    public static LayoutViewerBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use <code>DataBindingUtil.bind(view, component)</code>
     */
    @Deprecated
    public static LayoutViewerBottomBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutViewerBottomBinding)bind(component, view, R.layout.layout_viewer_bottom);
    }
}
