/*
 * Binds the view_task_layout layout to typed view fields and one bindable TaskNumView variable.
 * The inflate overloads build the view tree through ViewDataBinding.inflateInternal, while the
 * bind overloads wrap a view that already exists. The overloads without a component pass
 * DataBindingUtil's default component. A concrete subclass supplies setTaskNumView, and
 * getTaskNumView only reads mTaskNumView.
 */
package com.ixnetor.community.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.ui.biz.myinfo.view.TaskNumView;

public abstract class ViewTaskLayoutBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so the references cannot be
     * replaced after binding.
     */
    @NonNull
    public final com.ixnetor.community.ui.widget.WebpAnimationView btnGiftBg;
    @NonNull
    public final RelativeLayout llTaskNumContainer;
    @NonNull
    public final com.ixnetor.community.ui.widget.TaskProgressView taskProgress;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView taskTitle;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvTaskTips;
    // variables
    @Bindable
    protected TaskNumView mTaskNumView;

    protected ViewTaskLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixnetor.community.ui.widget.WebpAnimationView BtnGiftBg
            , RelativeLayout LlTaskNumContainer
            , com.ixnetor.community.ui.widget.TaskProgressView TaskProgress
            , com.ixnetor.common.ui.widget.YzTextView TaskTitle
            , com.ixnetor.common.ui.widget.YzTextView TvTaskTips
    ) {
        // The local field count goes unchanged to ViewDataBinding, and the view arguments map
        // one-to-one onto the final fields below.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGiftBg = BtnGiftBg;
        this.llTaskNumContainer = LlTaskNumContainer;
        this.taskProgress = TaskProgress;
        this.taskTitle = TaskTitle;
        this.tvTaskTips = TvTaskTips;
    }

    /**
     * Marked nullable, so callers may pass null to clear the bound variable.
     */
    public abstract void setTaskNumView(@Nullable TaskNumView taskNumView);

    @Nullable
    public TaskNumView getTaskNumView() {
        // Returns null until a value has been stored through the setter.
        return mTaskNumView;
    }

    @NonNull
    public static ViewTaskLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so it inflates the same layout as the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewTaskLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root; the cast relies on the
        // layout producing this binding type.
        return ((ViewTaskLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ixnetor.community.R.layout.view_task_layout, root, attachToRoot, component));
    }

    @NonNull
    public static ViewTaskLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewTaskLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the result stays detached and the XML root's layout
        // params are not applied.
        return ((ViewTaskLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ixnetor.community.R.layout.view_task_layout, null, false, component));
    }

    public static ViewTaskLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewTaskLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view rather than inflating a new one, keyed by the same layout id.
        return (ViewTaskLayoutBinding) bind(component, view, com.ixnetor.community.R.layout.view_task_layout);
    }
}
