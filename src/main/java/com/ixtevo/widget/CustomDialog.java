package com.ixtevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.utils.YzDialogInterface;

/**
 * A dialog showing one layout. The layout is inflated as the dialog is made (binding holds its data
 * binding when it is a binding layout, so callers may set it up before showing), again in onCreate if
 * setLayout changed it, then initView() runs, then the OnViewCreatedListener fills the
 * views. Size and dimming set before showing apply when the window is made.
 */
public class CustomDialog<B extends ViewDataBinding> extends Dialog implements YzDialogInterface {
    protected B binding;
    /** The context the dialog's views are built with (subclasses may set it before onCreate). */
    public Context mContext;
    private View contentView;
    private int layoutId, inflatedId;
    private int width = -1;
    private float dimAmount = -1f;
    private boolean dismissFromHidden;
    private OnViewCreatedListener onViewCreatedListener;

    public interface OnViewCreatedListener {
        void onViewCreated(CustomDialog dialog);
    }

    public CustomDialog(int layoutId, Context context) {
        super(context);
        this.mContext = context;
        this.layoutId = layoutId;
        inflate();
    }

    public CustomDialog(int layoutId, Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        this.layoutId = layoutId;
        inflate();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (contentView == null || inflatedId != layoutId) {
            inflate();
        }
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (width > 0) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = width;
                window.setAttributes(params);
            }
            if (dimAmount >= 0) {
                window.setDimAmount(dimAmount);
            }
        }
        initView();
        if (onViewCreatedListener != null) {
            onViewCreatedListener.onViewCreated(this);
        }
    }

    private void inflate() {
        if (layoutId == 0) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(layoutId, null, false);
        try {
            binding = DataBindingUtil.bind(view);
        } catch (RuntimeException notABindingLayout) {
            binding = null;
        }
        contentView = view;
        inflatedId = layoutId;
    }

    /** Runs once the layout is in place (binding set); subclasses fill their views here. */
    protected void initView() {
    }

    /** The window as wide as the screen. */
    protected void fitWidth() {
        setWidth(getScreenWidth(getContext()));
    }

    /** The inflated layout, once onCreate has run. */
    public View getContentView() {
        return contentView;
    }

    public void setLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    /** The window width in pixels. */
    public void setWidth(int width) {
        this.width = width;
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            window.setAttributes(params);
        }
    }

    /** How much the screen behind is darkened, 0 (not) to 1 (black). */
    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        if (getWindow() != null) {
            getWindow().setDimAmount(dimAmount);
        }
    }

    public void setOnViewCreatedListener(OnViewCreatedListener listener) {
        this.onViewCreatedListener = listener;
    }

    public void setText(int viewId, CharSequence text) {
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /** Also sets the text size in sp; a size of 0 or less keeps the layout's. */
    public void setText(int viewId, CharSequence text, int sizeSp) {
        setText(viewId, text);
        View view = findViewById(viewId);
        if (sizeSp > 0 && view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
    }

    public void setImageResrouce(int viewId, int resId) {
        View view = findViewById(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
    }

    @Override
    public boolean getDismissFromHidden() {
        return dismissFromHidden;
    }

    @Override
    public void setDismissFromHidden(boolean dismissFromHidden) {
        this.dismissFromHidden = dismissFromHidden;
    }
}
