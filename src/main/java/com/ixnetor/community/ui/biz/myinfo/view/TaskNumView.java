/*
 * Inflates the task-group header layout into itself and offers setters that fill the bound views.
 * The name and tips come from a TasDataBean, the done/total count goes to the progress view, and
 * one setter shows or hides that count part.
 */
package com.ixnetor.community.ui.biz.myinfo.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ViewTaskLayoutBinding;
import com.ixnetor.community.entity.net.TasDataBean;

/**
 * The head of a task group's card: its name, tips, and how many of its tasks are done.
 */
public class TaskNumView extends FrameLayout {

    private final ViewTaskLayoutBinding binding;
    public TaskNumView(Context context, BaseView baseView) {
        super(context);
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_task_layout, this, true);
        // Hands the binding this view so the layout's expressions can reach it.
        binding.setTaskNumView(this);
    }

    /**
     * Shows or hides the done/total part.
     */
    public void setLayoutContentVisible(int visibility) {
        binding.llTaskNumContainer.setVisibility(visibility);
        // The count container and the progress bar always get the same visibility, so they appear
        // and hide together.
        binding.taskProgress.setVisibility(visibility);
    }

    public void setTaskNum(int succnum, int num) {
        // Both values go straight to the progress view, e.g. succnum 2 and num 5 for two of five
        // tasks done.
        binding.taskProgress.setProgress(succnum, num);
    }

    public void setTaskData(TasDataBean tasDataBean) {
        binding.taskTitle.setText(tasDataBean.name);
        binding.tvTaskTips.setText(tasDataBean.remarks);
    }
}
