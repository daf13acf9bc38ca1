/*
 * Base for the anchor-side PK dialogs, tracking which of them are on screen. Each show adds the
 * dialog to a static SHOWING list and each dismiss removes it. startDialog dismisses every listed
 * dialog other than the new one, then shows it through the presenter's view under PK_DIALOG.
 * dismissAll closes them all. Subclasses get the presenter, typed access to its model, and a
 * dialog binding variable pointing at themselves.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.constants.DialogID;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播端 PK 的各个弹窗的基类：同一时间只显示一个 PK 弹窗，startDialog 关掉其它的再显示新的，
 * PK 开始、取消匹配等时候 dismissAll 全部关掉。布局里的点击都交给 doClick。
 */
public abstract class BasePkDialog<B extends ViewDataBinding> extends CustomDialog<B> {
    /**
     * Static list shared by all PK dialogs. Loops over it use a copy, because dismiss removes
     * entries.
     */
    private static final List<BasePkDialog> SHOWING = new ArrayList<>();

    protected final AnchorContract.AnchorPresent present;

    public BasePkDialog(int layoutId, AnchorContract.AnchorPresent present) {
        super(layoutId, present.getContext(), R.style.animation_from_bottom_dialog);
        this.present = present;
    }

    public static void dismissAll() {
        // The copy matters: each dismiss removes itself from SHOWING, which would break iteration
        // over the live list.
        for (BasePkDialog dialog : new ArrayList<>(SHOWING)) {
            dialog.dismiss();
        }
        // Clearing afterwards also drops anything whose dismiss did not remove it.
        SHOWING.clear();
    }

    /**
     * 关掉正在显示的 PK 弹窗，显示 dialog
     */
    public void startDialog(BasePkDialog dialog) {
        for (BasePkDialog showing : new ArrayList<>(SHOWING)) {
            // The new dialog is skipped, so calling startDialog with a dialog that is already
            // showing does not close it.
            if (showing != dialog) {
                showing.dismiss();
            }
        }
        present.view.showDialog(dialog, DialogID.PK_DIALOG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding != null) {
            // Guarded because the binding may be null. When present, the layout's dialog variable
            // is this instance, letting clicks reach doClick and subclass methods.
            binding.setVariable(com.ixnetor.community.BR.dialog, this);
        }
    }

    @Override
    public void show() {
        super.show();
        // The contains check means showing the same dialog twice still leaves one entry.
        if (!SHOWING.contains(this)) {
            SHOWING.add(this);
        }
    }

    @Override
    public void dismiss() {
        SHOWING.remove(this);
        super.dismiss();
    }

    protected AnchorContract.AnchorModel model() {
        // The cast assumes the presenter's model is an AnchorModel, since these dialogs belong to
        // the anchor side.
        return (AnchorContract.AnchorModel) present.model;
    }

    /**
     * 布局里可点击的控件都调这里，按 id 区分
     */
    public void doClick(View view) {
    }
}
